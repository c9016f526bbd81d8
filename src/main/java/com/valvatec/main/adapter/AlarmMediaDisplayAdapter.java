/*
 * Builds full-size ViewPager pages for alarm media. An image item is loaded into an ImageView,
 * while a video item gets a player view with a new controller whose preview is loaded from the
 * same url. Each page view is tagged with its position so code holding the pager can find the page
 * for an index, and getTargetModel returns the matching model. Pages are created on demand and
 * removed again in destroyItem.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valvatec.common.R;
import com.valvatec.ijkplayer.nplayer.TxVideoPlayerController;
import com.valvatec.main.databinding.ItemMediaDisplayBinding;
import com.valvatec.main.model.AlarmMediaModel;

import java.util.List;

/**
 * 类名: AlarmMediaDisplayAdapter
 * 说明: 媒体显示适配器
 */
public class AlarmMediaDisplayAdapter extends PagerAdapter {
    private final List<AlarmMediaModel> mDatas;

    public AlarmMediaDisplayAdapter(List<AlarmMediaModel> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemMediaDisplayBinding binding = ItemMediaDisplayBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        View rootView = binding.getRoot();
        // The tag holds the position as an Integer, so callers can locate this page's view by
        // index.
        rootView.setTag(position);

        AlarmMediaModel alarmMediaModel = mDatas.get(position);
        // Only one of the two views stays visible, chosen by isVideo.
        if (alarmMediaModel.isVideo) {
            binding.mediaVideo.setVisibility(View.VISIBLE);
            binding.mediaImg.setVisibility(View.GONE);
            binding.mediaVideo.setPlayerType(333);
            // Each video page gets its own controller, so each player shows its own preview and
            // controls.
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(container.getContext());
            binding.mediaVideo.setController(txVideoPlayerController);
            // The video url is loaded as the controller's preview image, with the empty-album
            // drawable as placeholder and error image.
            Glide.with(container.getContext()).load(alarmMediaModel.url).placeholder(R.drawable.lib_common_album_empty).error(R.drawable.lib_common_album_empty).into(txVideoPlayerController.imageView());
            binding.mediaVideo.setUp(alarmMediaModel.url, null);
        } else {
            binding.mediaVideo.setVisibility(View.GONE);
            binding.mediaImg.setVisibility(View.VISIBLE);
            Glide.with(container.getContext()).load(alarmMediaModel.url).placeholder(R.drawable.lib_common_album_empty).error(R.drawable.lib_common_album_empty).into(binding.mediaImg);
        }

        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so it is removed directly.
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

    public AlarmMediaModel getTargetModel(int position) {
        return mDatas.get(position);
    }
}
