/*
 * Shows the programme guide for the channel passed in the intent extra "channel". onCreate loads
 * the channel's logo with Glide, shows its name, observes the view model's epg data and then asks
 * the model to select the channel by stream id. The class implements EpgCallback so that
 * EpgItemClickListener can cast the adapter's callback back to this activity. Through that cast,
 * the listener reads appSettings for the server and credentials and channel for the stream id.
 */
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.newLive.LiveViewModel;

import common.BaseActivity;
import app.db.DispatchingListener;
import app.prefs.AppPrefs;


public class GuideActivity extends BaseActivity implements AdapterEPG.EpgCallback {
    /**
     * ViewModelProvider scopes this to the activity, so the same model is returned after a
     * configuration change.
     */
    public LiveViewModel viewModel;
    @BindView(R.id.channelLogo)
    public ImageView channelLogo;
    @BindView(R.id.channelName)
    public TextView channelName;
    @BindView(R.id.date)
    public TextView date_tv;
    @BindView(R.id.no_content_txt)
    public TextView no_content_txt;
    @BindView(R.id.epg_rv)
    public RecyclerView epg_rv;
    @BindView(R.id.epgLoading)
    public ProgressBar epgLoading;
    /**
     * EpgItemClickListener reads this for the base URL, user name, password and EPG hours.
     */
    public AppPrefs appSettings;

    /**
     * This is set from the intent in onCreate. EpgItemClickListener reads it for the stream id.
     */
    public ChannelModel channel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        // Binding must come after setContentView, because the bound ids only exist once the layout
        // is inflated.
        ButterKnife.bind(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        String userName = appSettings.getUserName();
        String password = appSettings.getPassword();
        if (getIntent() != null) {
            // The extra is required, since channel is used straight away and a missing extra
            // leaves it null.
            channel = getIntent().getParcelableExtra("channel");
            // centerCrop fills the ImageView, and the placeholder shows while the image loads.
            // DiskCacheStrategy.ALL caches both the original and the resized image.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
            Glide.with(this).load(channel.getStreamIcon()).apply(requestOptions).into(channelLogo);
            channelName.setText(channel.getName());

            // The observer is tied to this activity's lifecycle, so values reach it only while the
            // activity is started. It is registered before selectChannel asks for data.
            viewModel.epg.observe(this, new DispatchingListener(this));
            viewModel.selectChannel(String.valueOf(channel.getStreamId()));


        }
    }

}
