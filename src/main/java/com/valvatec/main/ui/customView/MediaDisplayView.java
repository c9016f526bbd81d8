/*
 * Overlays a pager of alarm media with an IndicatorView, starts the video on the page it opens at,
 * and releases the player of each page left behind. setDatas must come before show, because
 * startPlay and stopPlay read models from the adapter it creates. Page views are looked up with
 * findViewWithTag(position), and when none is found no player is touched. mLastPosition carries
 * the page whose player a page change or hide releases.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.valvatec.ijkplayer.nplayer.NVideoPlayer;
import com.valvatec.main.R;
import com.valvatec.main.adapter.AlarmMediaDisplayAdapter;
import com.valvatec.main.databinding.PopAlarmMediaDisplayBinding;
import com.valvatec.main.model.AlarmMediaModel;

import java.util.List;

public class MediaDisplayView extends ConstraintLayout implements View.OnClickListener {
    private PopAlarmMediaDisplayBinding mViewBinding;
    private AlarmMediaDisplayAdapter mMediaDisplayAdapter;

    /**
     * Written by the page listener added in setDatas, and 0 for each new list.
     */
    private int mLastPosition;
    public MediaDisplayView(Context context) {
        this(context, null);
    }

    public MediaDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MediaDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        mViewBinding = PopAlarmMediaDisplayBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mViewBinding.closePop.setOnClickListener(this);
        mViewBinding.mediaDisplayRoot.setOnClickListener(this);
        // Only keeps the indicator highlight in step with the selected page.
        mViewBinding.mediaDispalyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                mViewBinding.indicatorView.setCurIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Replaces the adapter and sizes the indicator to the list; show, startPlay and stopPlay all
     * depend on this adapter.
     */
    public void setDatas(List<AlarmMediaModel> datas) {
        mMediaDisplayAdapter = new AlarmMediaDisplayAdapter(datas);
        // The new adapter starts at page 0.
        mLastPosition = 0;
        mViewBinding.mediaDispalyVp.setAdapter(mMediaDisplayAdapter);
        mViewBinding.indicatorView.init(datas.size());

        mViewBinding.mediaDispalyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Releases the old page before recording the new one, so a move from page 1 to
                // page 2 releases the player at 1 and sets mLastPosition to 2.
                stopPlay(mLastPosition);
                mLastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button and a tap on the root both dismiss.
        if (id == R.id.close_pop || id == R.id.media_display_root) {
            hide();
        }
    }

    public void show(int position) {
        setVisibility(View.VISIBLE);
        // Jumps without animation; when the page changes, onPageSelected runs first and releases
        // the previous page's player.
        mViewBinding.mediaDispalyVp.setCurrentItem(position, false);
        startPlay(position);
    }

    private void startPlay(int position) {
        AlarmMediaModel mediaModel = mMediaDisplayAdapter.getTargetModel(position);
        if (mediaModel.isVideo) {
            // Waits 200 ms on the main thread before looking up the page by tag; if the view is
            // still absent, or the overlay was hidden meanwhile, playback never starts.
            ThreadUtils.getMainHandler().postDelayed(()->{
                View itemView = mViewBinding.mediaDispalyVp.findViewWithTag(position);
                if (itemView != null && getVisibility() == View.VISIBLE) {
                    Log.v("Player","startPlay position:"+position);
                    NVideoPlayer videoPlayer = itemView.findViewById(R.id.media_video);
                    videoPlayer.start();
                }
            }, 200);
        }
    }

    /**
     * Runs at once, with no delay; models that are not video have no player to release.
     */
    private void stopPlay(int lastPosition) {
        AlarmMediaModel mediaModel = mMediaDisplayAdapter.getTargetModel(lastPosition);
        if (mediaModel.isVideo) {
            View itemView = mViewBinding.mediaDispalyVp.findViewWithTag(lastPosition);
            if (itemView != null) {
                Log.d("Player","stopPlay position:"+lastPosition);
                NVideoPlayer videoPlayer = itemView.findViewById(R.id.media_video);
                videoPlayer.release();
            }
        }
    }

    public void hide() {
        // Hidden first, then the last recorded page's player is released.
        setVisibility(View.GONE);
        stopPlay(mLastPosition);
    }
}
