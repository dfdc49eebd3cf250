/*
 * Plays a video whose address comes from the intent extra "url", with a MediaController for
 * on-screen controls. Playback starts in initData, pauses in onPause and stops in onDestroy.
 */
package com.dralero.wdg.ui.activity.home;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;

/**
 * 新手教学视频播放
 */
public class DetailControlActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_control;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("新手教学");
        String url = getIntent().getStringExtra("url");
        videoView.setMediaController(new MediaController(this));
        // A missing extra becomes an empty string, so Uri.parse never receives null.
        videoView.setVideoURI(Uri.parse(url == null ? "" : url));
        videoView.start();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused each time the screen leaves the foreground.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the superclass teardown runs.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }
}
