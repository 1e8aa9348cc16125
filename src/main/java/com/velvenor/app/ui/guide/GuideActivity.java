package com.velvenor.app.ui.guide;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.newLive.LiveViewModel;

import common.BaseActivity;
import observer.GuideEpgObserver;
import app.prefs.AppPrefs;

import o2.e_2;

import y1.k_2;

/**
 * Shows the guide for the channel passed in the intent and acts as the adapter callback; the click
 * listener casts the callback back to this class.
 */
public class GuideActivity extends BaseActivity implements AdapterEPG.EpgCallback {
    public LiveViewModel viewModel;
    @BindView
    public ImageView channelLogo;
    @BindView
    public TextView channelName;
    @BindView
    public TextView date_tv;
    @BindView
    public TextView no_content_txt;
    @BindView
    public RecyclerView epg_rv;
    @BindView
    public ProgressBar epgLoading;
    public AppPrefs appSettings;

    public ChannelModel channel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        ButterKnife.bind(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // appSettings is never assigned in this class, so these reads rely on it being set before
        // onCreate runs.
        String userName = appSettings.getUserName();
        String password = appSettings.getPassword();
        if (getIntent() != null) {
            // Expects a parcelable extra named "channel"; if absent, channel is null and the next
            // lines throw.
            channel = getIntent().getParcelableExtra("channel");
            e_2 requestOptions = new e_2().h().m(R.drawable.default_icon).g(k_2.a).n(Priority.HIGH);
            Glide.with(this).load(channel.getStreamIcon()).apply(requestOptions).into(channelLogo);
            channelName.setText(channel.getName());

            // Observer is attached before selecting the channel so the first EPG result is
            // delivered to it.
            viewModel.epg.observe(this, new GuideEpgObserver(this));
            viewModel.selectChannel(String.valueOf(channel.getStreamId()));


        }
    }

}
