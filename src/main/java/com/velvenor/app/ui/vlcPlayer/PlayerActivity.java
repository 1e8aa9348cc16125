/*
 * Plays a movie or a season of a series through libVLC, on top of the shared player base class
 * PlayerActivity2. onCreate reads the extras that launchEpisode and launchMovie put. For type
 * "movie" it loads one movie from ContentDao and plays its address. For any other type it loads
 * the series and that season's episodes, builds a playlist into the static
 * PlayerActivity2.playlist and starts at the selected episode. In both cases playback goes to a
 * connected cast session if there is one and to the local player otherwise; savePosition writes
 * progress back to ContentDao, and the activity finishes when playback ends.
 */
package com.velvenor.app.ui.vlcPlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.series.SeriesModel;

import app.cast.controllers.ControllersComponent;
import app.cast.controllers.ControllersPresenter;

import app.data.dao.ContentDao;

import imagecache.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import ui.loading.LoadingPresenter;
import ui.loading.LoadingView;

import media.MediaItem;

import app.mvvm.Binding;

import org.videolan.libvlc.Media;

import app.cast.player.PlayerActivity2;

import app.prefs.AppPrefs;

import app.ui.signal.ConnectionChipView;
import app.ui.signal.ConnectionSignalPresenter;

import app.model2.PlayerState;

import app.ui.util.UiUtils;

public class PlayerActivity extends PlayerActivity2 {
    public AppPrefs prefs;
    public MoviesModel movie;
    public SeriesModel series;
    public List<EpisodeModel> episodes=new ArrayList<>();
    public int selectedEpisode=0,season=0;
    public String streamUrl,type;
    public int movieId;
    public ContentDao contentDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int deviceType = UiUtils.getDeviceType(this);
        // Device types 0, 1 and 2 unlock orientation; the field is set before super.onCreate, so
        // it already holds this value while the base class's onCreate runs.
        if (deviceType == 0 || deviceType == 1 || deviceType == 2) {
           orientationLocked = false;

        }
        super.onCreate(savedInstanceState);
        PlayerActivity2.playerType=3;
        if (getIntent() != null){
            type= getIntent().getStringExtra("type");
            streamUrl= getIntent().getStringExtra("url");
            // A missing movieId extra defaults to -1, which matches no stored movie or series.
            movieId= getIntent().getIntExtra("movieId",-1);
            selectedEpisode=getIntent().getIntExtra("selectedEpisode",0);
            season=getIntent().getIntExtra("season",0);
            Log.e("PlayerDebug",type);
            // Only the exact text "movie" takes this branch; every other type, including "series",
            // is handled as a series.
            if (type.equals("movie"))
            {

                // If no movie has this id, nothing is played, and only the debug log below reports
                // it.
                movie=contentDao.getMovieById(movieId);

                if(movie!=null) {
                    // getPlayerTime is the saved position, which the cast path passes to
                    // loadRemoteMedia.
                    MediaItem mediaItem = new MediaItem(streamUrl, movie.getName(), movie.getStreamIcon(), movie.getPlayerTime());
                    viewModel.commands.setValue(new PlayerState(movie.getName(),movie.getStreamIcon()));

                    currentItem=mediaItem;

                    ImageLoader imageLoader = VolleySingleton.getInstance(getApplicationContext()).imageLoader;


                    // The poster is requested through Volley's shared ImageLoader, both through a
                    // listener and by setting the URL on posterView.
                    imageLoader.get(currentItem.imageUrl, ImageLoader.getImageListener (posterView, 0, 0));
                    posterView.setImageUrl(currentItem.imageUrl,imageLoader);


                    // setMedia keeps its own reference to the Media, so the local one is released
                    // right after.
                    Media m = new Media(libVlc, Uri.parse(mediaItem.url));
                    mediaPlayer.setMedia(m);
                    m.release();
                    // A connected cast session takes over at the saved position; otherwise
                    // playback stays on this device.
                    if (castSession != null && castSession.isConnected()) {
                            loadRemoteMedia(mediaItem.playerTime, true);
                    } else {
                        Log.e("PlayingA","test");
                        playLocal();
                    }
                }

                Log.e("PlayerDebug",movie!=null?movieId+" ,":"not found");

            }
            else {

                Log.e("PlayerDebug","ok");
                series=contentDao.getSeriesById(movieId);
                if(series!=null) {
                    // Only the requested season's episodes are loaded, and an empty result leaves
                    // the player with nothing to play.
                    List<EpisodeModel> episodes2 = contentDao.getEpisodesPage(movieId, season);
                    if (episodes2.size() > 0) {
                        // Duplicates by equals are dropped while order is kept, so indexes in
                        // episodes match the playlist positions built below.
                        episodes.clear();
                        for (EpisodeModel ep : episodes2) {
                            if (!episodes.contains(ep)) episodes.add(ep);
                        }
                        ArrayList<MediaItem> items = new ArrayList<>();
                        for (EpisodeModel ep : episodes) {
                            // Same address layout that SeriesInfoActivity builds: base url,
                            // /series/, user name, password, then the episode id and container
                            // extension.
                            String url = prefs.getUrl() + "/series/" + prefs.getUserName() + "/" + prefs.getPassword() + "/" + ep.getId() + "." + ep.getContainerExtension();
                            // Titles read as the series name, a dash and the episode number, for
                            // example Name - 3.
                            items.add(new MediaItem(url, series.getName() + " - " + ep.getEpisodeNum(), series.getCover(), ep.getPlayerTime()));
                        }
                        // selectedEpisode is the clicked position from the episode list and must
                        // be below the playlist size, or get throws IndexOutOfBoundsException.
                        int startIndex = selectedEpisode;
                        viewModel.commands.setValue(new PlayerState(5));

                        // playlist is static on the base class, so it is cleared first to drop
                        // items left by any earlier player.
                        PlayerActivity2.playlist.clear();
                        PlayerActivity2.playlist.addAll(items);
                        currentItem = (PlayerActivity2.playlist.get(startIndex));

                        viewModel.commands.setValue(new PlayerState(currentItem.title, currentItem.imageUrl));
                        currentIndex = startIndex;

                        Media m = new Media(libVlc, Uri.parse(PlayerActivity2.playlist.get(startIndex).url));
                        mediaPlayer.setMedia(m);
                        startPlayback();

                        m.release();
                        if (castSession != null && castSession.isConnected()) {
                            loadRemoteMedia(currentItem.playerTime, true);
                        } else {
                            playLocal();
                        }
                    }
                }
            }
        }
        // Keeps the screen on during playback and draws fullscreen under translucent status and
        // navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public List<Binding> createBindings() {
        List<Binding> bindings =new ArrayList<>();
        // Each presenter comes from this activity's ViewModelProvider, so it is shared within the
        // activity and kept across configuration changes.
        Binding controlsBinding = new Binding<>(new ControllersComponent(),new ViewModelProvider(this).get(ControllersPresenter.class));
        Binding loadingBinding = new Binding<>(new LoadingView(),new ViewModelProvider(this).get(LoadingPresenter.class));
        // The connection indicator is created but not added to the bindings.
        Binding cons = new Binding<>(new ConnectionChipView(), new ViewModelProvider(this).get(ConnectionSignalPresenter.class));

        bindings.add(controlsBinding);
        bindings.add(loadingBinding);

        return bindings;
    }

    @Override
    public void savePosition(int time, int index) {
        // Movie progress is stored with the player's current media length and a timestamp; nothing
        // is saved if the movie was not found.
        if(type.equals("movie")) {
            if(movie!=null) {
                contentDao.saveMovieProgress(movie.getStreamId(), time, (int) mediaPlayer.getLength(), System.currentTimeMillis());
            }
        }
        else {
            // index is a position in episodes, and get throws if it is out of range; the episode
            // position and the episode's own playback time are stored in two separate updates.
            EpisodeModel ep = episodes.get(index);
            if(ep!=null) {
                contentDao.updateEpisodeWatch(series.getSeriesId(),index, System.currentTimeMillis());
                contentDao.updateLastWatched(ep.getId(),time);
            }
        }
    }

    /**
     * Starts this player with the extras PlayerExo's launchers put, which onCreate reads.
     */
    public static void launchEpisode(Context context, String contentType, Integer movieId, Integer season, Integer selectedEpisode, String streamUrl) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("type", contentType);
        intent.putExtra("movieId", movieId);
        intent.putExtra("selectedEpisode", selectedEpisode);
        intent.putExtra("season", season);
        intent.putExtra("url", streamUrl);
        context.startActivity(intent);
    }

    /**
     * Puts no season or selectedEpisode, so onCreate falls back to 0 for both.
     */
    public static void launchMovie(Context context, String contentType, Integer movieId, String streamUrl) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("type", contentType);
        intent.putExtra("movieId", movieId);
        intent.putExtra("url", streamUrl);
        context.startActivity(intent);
    }

    @Override
    public void onPlaybackEnded() {
        // When playback ends, the player closes and the previous screen returns.
        finish();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied whenever focus returns, since dialogs or the system can reset these flags;
            // setSystemUiVisibility replaces the whole value, so only hide-navigation and
            // immersive-sticky stay set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
        }
    }
}
