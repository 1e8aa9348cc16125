/*
 * Plays the shared static playlist in a local libVLC player and can send the current item to a
 * cast device. onCreate builds the player, attaches each Binding's item view to the container and
 * wires its presenter to the view model's commands LiveData, so every PlayerState set here reaches
 * all presenters, while item events come back through uiState. playLocal and playNext start
 * playback through startPlayback, which starts a once-a-second progress loop that onStop cancels.
 * Subclasses supply the bindings, persist positions through savePosition and decide what happens
 * after the last item.
 */
package app.cast.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.maxottactive.app.R;
import com.velvenor.app.ui.vlcPlayer.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.db.DispatchingListener;
import app.model2.PlayerState;
import app.mvvm.Binding;
import app.mvvm.ResultObserver;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import imagecache.VolleySingleton;
import media.MediaItem;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Base of the VLC player screen: the libVLC player and its static playlist, the view components
 * bound to their presenters, and the cast session. Subclasses fill the playlist and save positions.
 */
public abstract class PlayerActivity2 extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Static, so every instance shares it and it outlives the activity; currentIndex points into
     * it and playNext reads the entry after it.
     */
    public static final List<MediaItem> playlist = new ArrayList<>();
    public static int playerType;

    /**
     * Guards the lazy creation in generatedComponent; with the volatile field it forms a
     * double-checked lock, so only one component manager is ever built.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting so the injection in the constructor's listener runs once, even if the
     * context-available callback fires again.
     */
    public boolean injected = false;

    /**
     * Read in onCreate before super.onCreate, so a subclass must set it in a field initializer or
     * constructor for the change to take effect.
     */
    public boolean orientationLocked = true;
    public PlayerViewModel viewModel;
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    /** The same player, under the name the cast session listener uses. */
    public MediaPlayer player;
    public MediaItem currentItem;
    /**
     * Index of currentItem in playlist; playNext advances it and refreshMedia compares it with the
     * first and last index.
     */
    public int currentIndex;
    public NetworkImageView posterView;
    public View castOverlay;
    public CastContext castContext;
    /**
     * Null when no cast session exists at onCreate or when cast setup threw; loadRemoteMedia then
     * returns without doing anything.
     */
    public CastSession castSession;
    public SessionManagerListener<CastSession> sessionManagerListener;
    public List<Binding> bindings;
    /**
     * Kept because these observers are added with observeForever, which no lifecycle removes;
     * onDestroy takes them off the view model.
     */
    private final List<ResultObserver> commandObservers = new ArrayList<>();
    private RouteChangeCallback routeCallback;
    /**
     * A Handler built with no Looper uses the creating thread's, the main thread for an activity,
     * so progressRunnable may call setValue on LiveData.
     */
    public final Handler handler = new Handler();
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Position (state 13) and length (state 12) are published every second for the
            // controls.
            if (mediaPlayer != null) {
                viewModel.commands.setValue(new PlayerState(mediaPlayer.getTime(), 13));
                viewModel.commands.setValue(new PlayerState(mediaPlayer.getLength(), 12));
            }
            // Reschedules itself, so the loop runs until removeCallbacks in startPlayback or
            // onStop.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Injection waits until the context exists, which the activity signals during onCreate; the
     * cast to PlayerActivity means only that subclass may extend this class, any other throws
     * ClassCastException.
     */
    public PlayerActivity2() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((PlayerActivityInjector) generatedComponent()).injectPlayerActivity((PlayerActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public abstract List<Binding> createBindings();

    /**
     * Called from playNext for the item being left and from onStop for the current one; time is in
     * milliseconds, as libVLC reports it, and is 0 when the item played to its end.
     */
    public abstract void savePosition(int time, int index);

    /**
     * Called when currentIndex is already at or past the last index, which includes a playlist of
     * one item or none.
     */
    public abstract void onPlaybackEnded();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, so the first layout is already
        // landscape.
        if (orientationLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_player);
        posterView = findViewById(R.id.poster_view);
        castOverlay = findViewById(R.id.cast_overlay);
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);

        ArrayList<String> options = new ArrayList<>();
        // Makes libVLC reopen an HTTP stream that drops instead of ending playback.
        options.add("--http-reconnect");
        libVlc = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVlc);
        player = mediaPlayer;
        // Subtitles and the texture view are both off; the video renders into the layout's
        // surface.
        mediaPlayer.attachViews((VLCVideoLayout) findViewById(R.id.video_layout), null, false, false);

        // Each component posts its commands into the view model, which hands them to this
        // activity; every presenter gets each player state as it is set, until it is cleared.
        ViewGroup container = findViewById(R.id.components_container);
        bindings = createBindings();
        for (Binding binding : bindings) {
            binding.presenter.model = binding.item;
            binding.presenter.liveData = viewModel.commands;
            binding.item.attach(container);
            ResultObserver commandObserver = new ResultObserver(binding.presenter, 0);
            commandObservers.add(commandObserver);
            viewModel.commands.observeForever(commandObserver);
            viewModel.uiState.addSource(binding.item.events, new DispatchingListener(viewModel));
        }
        // Observed with this activity as lifecycle owner, so unlike the command observers this one
        // is removed automatically when the activity is destroyed.
        viewModel.uiState.observe(this, new DispatchingListener(this));

        // Cast support is optional: any exception here leaves castContext null, and onResume and
        // onPause then skip the session listener.
        try {
            castContext = CastContext.getSharedInstance(this);
            castSession = castContext.getSessionManager().getCurrentCastSession();
            sessionManagerListener = new CastSessionListener(this);
            MediaRouteSelector selector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.app_id)))
                    .build();
            routeCallback = new RouteChangeCallback(this);
            // Active scanning searches for cast routes while the callback is registered; onDestroy
            // unregisters it.
            MediaRouter.getInstance(this).addCallback(selector, routeCallback,
                    MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
        } catch (Exception e) {
            castContext = null;
        }
    }

    /**
     * Plays the current media locally from the item's stored position.
     */
    public void playLocal() {
        startPlayback();
        // A stored playerTime of 0 means start from the beginning, so no seek is made; the seek
        // comes after play so the media is open.
        if (currentItem != null && currentItem.playerTime > 0) {
            mediaPlayer.setTime(currentItem.playerTime);
        }
    }

    public void startPlayback() {
        mediaPlayer.play();
        // Playing (state 4) means buffering is complete (100 %).
        viewModel.commands.setValue(new PlayerState(100f));
        viewModel.commands.setValue(new PlayerState(4));
        // Removing first ensures a restart never runs two progress loops at once.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    /**
     * Saves the position of the item being left and starts the next one; the last item has none.
     */
    public void playNext() {
        if (currentIndex < playlist.size() - 1) {
            // Example: at 120000 of 120000 ms the saved time is 0, at 45000 of 120000 it is 45000,
            // so a finished item starts over next time.
            int time = (int) (mediaPlayer.getLength() != mediaPlayer.getTime() ? mediaPlayer.getTime() : 0L);
            savePosition(time, currentIndex);
            // Also stored on the shared playlist entry, so coming back to that item in this
            // process resumes from there.
            playlist.get(currentIndex).playerTime = time;
            currentIndex += 1;
            MediaItem item = playlist.get(currentIndex);
            currentItem = item;
            viewModel.commands.setValue(new PlayerState(item.title, item.imageUrl));
            Media media = new Media(libVlc, Uri.parse(item.url));
            // setMedia keeps its own reference to the Media, so the local one is released right
            // away without stopping playback.
            mediaPlayer.setMedia(media);
            media.release();
            refreshMedia();
            startPlayback();
        } else {
            onPlaybackEnded();
        }
    }

    /**
     * Tells the controls where the current item stands in the playlist: next and previous are
     * enabled (state 5), or one of them is disabled at the last (6) or first (7) item.
     */
    public void refreshMedia() {
        if (currentItem != null) {
            posterView.setImageUrl(currentItem.imageUrl, VolleySingleton.getInstance(getApplicationContext()).imageLoader);
        }
        // With fewer than two items there is nothing to navigate, so only the poster is updated.
        if (playlist.size() < 2) {
            return;
        }
        viewModel.commands.setValue(new PlayerState(5));
        // Example with three items: index 2 sends 5 then 6, index 0 sends 5 then 7, index 1 sends
        // only 5.
        if (currentIndex >= playlist.size() - 1) {
            viewModel.commands.setValue(new PlayerState(6));
        } else if (currentIndex == 0) {
            viewModel.commands.setValue(new PlayerState(7));
        }
    }

    /**
     * Sends the current item to the cast device from the given position and shows the cast
     * overlay. This does nothing without a cast session with a remote media client.
     */
    public void loadRemoteMedia(int position, boolean autoPlay) {
        if (castSession == null || currentItem == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, currentItem.title);
        metadata.addImage(new WebImage(Uri.parse(currentItem.imageUrl), 0, 0));
        MediaInfo mediaInfo = new MediaInfo.Builder(currentItem.url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mkv")
                .setMetadata(metadata)
                .build();
        // setCurrentTime takes the position in milliseconds; with autoPlay false the item loads
        // paused at that point.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
        castOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Continues on the cast device from the given position.
     */
    public void seekTo(int position, boolean autoPlay) {
        loadRemoteMedia(position, autoPlay);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The component named by the view model's title gets the key first.
        for (Binding binding : bindings) {
            // The first presenter that returns true consumes the key; presenters are asked in the
            // order createBindings returned them.
            if (binding.presenter.handleKey(keyCode, event, viewModel.title)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so a paused screen gets no session
        // events.
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    @Override
    public void onStop() {
        if (currentItem != null) {
            // A finished item, where time equals length, is saved at 0.
            int time = (int) (mediaPlayer.getLength() != mediaPlayer.getTime() ? mediaPlayer.getTime() : 0L);
            savePosition(time, currentIndex);
        }
        mediaPlayer.pause();
        // Stops the progress loop with the screen; startPlayback starts it again.
        handler.removeCallbacks(progressRunnable);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model outlives configuration changes, so observers left on it would keep old
        // presenters alive.
        for (ResultObserver commandObserver : commandObservers) {
            viewModel.commands.removeObserver(commandObserver);
        }
        commandObservers.clear();
        // Detaches each item's events from uiState, undoing the addSource calls made in onCreate.
        for (Binding binding : bindings) {
            viewModel.uiState.removeSource(binding.item.events);
        }
        if (routeCallback != null) {
            MediaRouter.getInstance(this).removeCallback(routeCallback);
            routeCallback = null;
        }
        mediaPlayer.release();
        mediaPlayer.detachViews();
        libVlc.release();
    }
}
