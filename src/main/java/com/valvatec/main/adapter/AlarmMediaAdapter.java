/*
 * Feeds a ViewPager with thumbnails of alarm media, one inflated page per item, shows a play icon
 * only for videos and reports page taps by position. Each page is narrower than the pager, 0.7 of
 * its width by default, so part of the next thumbnail shows beside it; setPageWidth changes that
 * fraction for every page.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valvatec.common.R;
import com.valvatec.main.databinding.ItemAlarmDetailMediaSmallBinding;
import com.valvatec.main.model.AlarmMediaModel;

import java.util.List;

/**
 * 类名: AlarmMediaAdapter
 * 说明: 报警媒体适配器
 */
public class AlarmMediaAdapter extends PagerAdapter {
    private final List<AlarmMediaModel> mDatas;
    private OnItemListener mOnItemListener;

    public AlarmMediaAdapter(List<AlarmMediaModel> datas) {
        mDatas = datas;
    }

    /**
     * This is the fraction of the pager width that getPageWidth returns for every position.
     */
    private float mPageWidth = 0.7f;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with attach set to true adds the page view to the container, which a
        // PagerAdapter must do in instantiateItem; the returned root is then the key matched in
        // isViewFromObject and removed in destroyItem.
        ItemAlarmDetailMediaSmallBinding binding = ItemAlarmDetailMediaSmallBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        View rootView = binding.getRoot();
        AlarmMediaModel alarmMediaModel = mDatas.get(position);
        binding.videoPlay.setVisibility(alarmMediaModel.isVideo ? View.VISIBLE : View.GONE);
        // The same empty-album drawable is shown while the image loads and if loading fails.
        Glide.with(container.getContext()).load(alarmMediaModel.url).placeholder(R.drawable.lib_common_album_empty).error(R.drawable.lib_common_album_empty).into(binding.mediaPic);
        rootView.setOnClickListener(view -> {
            if (mOnItemListener != null) {
                // The position captured here is the page's index in mDatas.
                mOnItemListener.onItemClick(position);
            }
        });

        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public float getPageWidth(int position) {
        return mPageWidth;
    }

    public void setPageWidth(float pageWidth){
        this.mPageWidth = pageWidth;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    /**
     * 设置ItemClick事件监听
     *
     * @param l
     */
    public void setOnItemListener(OnItemListener l) {
        mOnItemListener = l;
    }

}
