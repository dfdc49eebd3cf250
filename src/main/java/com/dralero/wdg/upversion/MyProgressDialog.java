/*
 * Listens for ApkUpdateService's local progress broadcasts only between onStart and onStop, and
 * shows each value as a bar and text. Right after registering, it replays
 * ApkUpdateService.progress through the same receiver, so a dialog opened mid-download, or shown
 * again after being hidden, starts from the latest value instead of 0. Negative values show
 * failure; 100 or more shows completion and dismisses the dialog.
 */
package com.dralero.wdg.upversion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralero.wdg.R;

/**
 * Download progress of ApkUpdateService.
 */
public class MyProgressDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView tvProgress;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and is shown as downloading at 0%.
            int progress = intent.getIntExtra("progress", 0);
            // On failure the dialog stays open with the failure text, and nothing here dismisses
            // it.
            if (progress < 0) {
                tvProgress.setText("下载失败");
            } else if (progress >= 100) {
                progressBar.setProgress(100);
                tvProgress.setText("下载完成");
                // Allowing state loss lets the dismiss run even if it arrives after the host has
                // saved its state.
                dismissAllowingStateLoss();
            } else {
                progressBar.setProgress(progress);
                tvProgress.setText("正在下载 " + progress + "%");
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_progress, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter(ApkUpdateService.ACTION_PROGRESS));
        // The replayed intent has no action; it goes straight to onReceive rather than through
        // LocalBroadcastManager.
        receiver.onReceive(getContext(), new Intent().putExtra("progress", ApkUpdateService.progress));
    }

    @Override
    public void onStop() {
        // Unregistered in onStop, so a hidden dialog stops receiving updates until onStart
        // registers it and replays the latest value.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onStop();
    }
}
