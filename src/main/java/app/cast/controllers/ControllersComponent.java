/*
 * Drives a playback control overlay: onCreateView looks up the buttons, seek bar and labels and
 * registers this class as their click listener, and attach fetches the Volley image loader and
 * wires the cast route button. Clicks and user drags of the seek bar become PlayerCommand values
 * posted to the inherited events holder. The playing flag, set from outside by the presenter,
 * decides which command the play/pause button sends. show and hide also post commands, and a
 * Handler runs hideRunnable 5000 ms after the most recent interaction, so the overlay hides itself
 * once the user stops acting.
 */
package app.cast.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import app.model2.PlayerCommand;
import app.mvvm.ViewHolderBase;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.maxottactive.app.R;

import imagecache.VolleySingleton;

import app.runnables.HideTimerRunnable;

import java.util.Objects;

/**
 * Controllers component.
 */
public class ControllersComponent extends ViewHolderBase implements View.OnClickListener {

    /**
     * Image loader.
     */
     public ImageLoader imageLoader;

    /*
     * Views.
     */
    public MediaRouteButton mediaRouteButton;
    /**
     * These views are null until onCreateView assigns them; attach passes mediaRouteButton to
     * CastButtonFactory right after super.attach, so the button has to be found by then.
     */
    public TextView currentTimeText;
    public TextView titleText;
    public NetworkImageView videoImage;
    public ImageButton playPauseButton;
    public TextView mediaTimeText;
    public SeekBar seekBar;
    public ImageButton nextButton;
    public ImageButton previousButton;

    /**
     * Playing.
     */
    public boolean playing;

    /**
     * Handler.
     */
    public final Handler handler = new Handler();

    /**
     * Runnable.
     */
    public final Runnable hideRunnable = new HideTimerRunnable(this);

    /**
     * Constructs controllers component.
     */
    public ControllersComponent() {
        // The base class receives the layout to use, and findView in onCreateView looks up ids
        // within that layout.
        layoutRes = R.layout.component_controllers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hide() {
        super.hide();
        // Cancelling the pending hideRunnable stops a timer started earlier from firing after the
        // overlay is already hidden.
        handler.removeCallbacks(hideRunnable);
        events.setValue(new PlayerCommand("controllersComponent", 12));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(final ViewGroup view) {
        super.attach(view);
        // The presenter reads this loader when it binds thumbnail states, so attach has to run
        // before those states arrive or the thumbnail code throws NullPointerException.
        imageLoader = VolleySingleton.getInstance(view.getContext()).imageLoader;
        CastButtonFactory.setUpMediaRouteButton(view.getContext(), mediaRouteButton);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void show() {
        events.setValue(new PlayerCommand("controllersComponent", 11));
        // visible is read before super.show() runs, so focus moves to play/pause only when the
        // overlay was not already marked visible.
        if (!visible) {
            playPauseButton.requestFocus();
        }
        super.show();
        // Every show, including a repeated one, starts a fresh 5000 ms countdown.
        restartHideTimer();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateView() {
        // requireNonNull throws NullPointerException at once if the layout lacks one of these ids,
        // instead of failing later on the first click.
        Objects.requireNonNull((ImageButton) findView(R.id.minus_10)).setOnClickListener(this);
        Objects.requireNonNull((ImageButton) findView(R.id.plus_10)).setOnClickListener(this);

        playPauseButton = findView(R.id.play_pause);
        Objects.requireNonNull(playPauseButton).setOnClickListener(this);

        nextButton = findView(R.id.next);
        Objects.requireNonNull(nextButton).setOnClickListener(this);

        previousButton = findView(R.id.previous);
        Objects.requireNonNull(previousButton).setOnClickListener(this);

        // Both buttons begin hidden; the presenter makes them visible and enables them only for
        // certain states.
        nextButton.setVisibility(View.GONE);
        previousButton.setVisibility(View.GONE);

        mediaRouteButton = findView(R.id.mediaRouteButton);
        videoImage = findView(R.id.videoImage);
        titleText = findView(R.id.title_text);
        currentTimeText = findView(R.id.current_time);
        mediaTimeText = findView(R.id.media_time);
        seekBar = findView(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // The presenter's setProgress calls report fromUser as false, so only real drags
                // post seek commands; otherwise each position update would send a seek back.
                if (fromUser) {
                    restartHideTimer();
                    // progress is on the scale the presenter sets, where the maximum is the
                    // duration in milliseconds, so the value sent is a position in milliseconds.
                    events.setValue(new PlayerCommand(progress, 7));
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets button enabled alpha.
     *
     * @param imageButton imageButton
     * @param enabled     enabled
     */
    public final void setButtonEnabledAlpha(final ImageButton imageButton, final boolean enabled) {
        // 255 is fully opaque and 63 is about a quarter of that (63/255 ≈ 0.25), which makes a
        // disabled button look dimmed.
        imageButton.setImageAlpha(enabled ? 255 : 63);
    }

    /**
     * Restarts hide timer.
     */
    public void restartHideTimer() {
        // Removing before posting keeps at most one pending hide; calls at 0 s and 3 s move the
        // hide to the 8 s mark.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View view) {
        // Any click, including one from an id not matched below, pushes the auto-hide back.
        restartHideTimer();
        if (view.getId() == R.id.play_pause) {
            // playing mirrors the presenter's state, so this chooses between the two commands
            // according to the last playback state bound.
            if (playing) {
                events.setValue(new PlayerCommand(3));
            } else {
                events.setValue(new PlayerCommand(2));
            }
        } else if (view.getId() == R.id.next) {
            events.setValue(new PlayerCommand(5));
        } else if (view.getId() == R.id.previous) {
            events.setValue(new PlayerCommand(6));
        } else if (view.getId() == R.id.minus_10) {
            // Both skip buttons send the same value, 10000; only the command code differs between
            // them.
            events.setValue(new PlayerCommand(10000, 8));
        } else if (view.getId() == R.id.plus_10) {
            events.setValue(new PlayerCommand(10000, 9));
        }
    }

}
