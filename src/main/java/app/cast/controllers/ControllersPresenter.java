/*
 * Connects player state to the ControllersComponent held in model and routes remote-control keys
 * to it. handleKey only acts when the feature is null or "controllersComponent": D-pad keys show
 * the hidden overlay or extend its timer, and Back hides it. bindState maps
 * TypeCodes.ordinalOf(state.type) to view changes: the play/pause icon, next/previous
 * availability, seek bar position and duration, overlay toggling, route button visibility, and
 * thumbnail and title. The presenter keeps its own playing flag apart from model.playing; only the
 * presenter's flag gates D-pad handling.
 */
package app.cast.controllers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.types.TypeCodes;

import app.model2.PlayerCommand;
import app.model2.PlayerState;

import app.mvvm.PresenterViewModel;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.maxottactive.app.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Controllers presenter.
 */
public class ControllersPresenter extends PresenterViewModel<ControllersComponent> {

    /**
     * Playing.
     */
    public boolean playing = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleKey(final int keyCode, final KeyEvent keyEvent, final String feature) {
        // A null feature passes this check, so keys that carry no feature are handled too; any
        // other feature name returns false and leaves the overlay untouched.
        if ((feature != null) && !feature.equals("controllersComponent")) {
            return false;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The D-pad only affects the overlay after bindState has set the presenter's
                // playing flag; before that every arrow key falls through to return false.
                if (playing) {
                    if (model.visible) {
                        // When the overlay is already visible, the press only extends the timer
                        // and returns false, so the key can still move focus among the buttons.
                        model.restartHideTimer();
                    } else {
                        // When hidden, the first arrow press only reveals the overlay and is
                        // consumed, so it does not also move focus.
                        model.show();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only to close a visible overlay; with the overlay hidden it
                // returns false.
                if (model.visible) {
                    model.hide();
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindState(final PlayerState state) {
        switch (TypeCodes.ordinalOf(state.type)) {
            case 3:
                // This is the only place that sets the presenter's flag; cases 7, 8 and 13 clear
                // model.playing alone, so once this case has run, D-pad handling stays enabled.
                playing = true;
                model.playing = true;
                model.playPauseButton.setImageResource(R.drawable.ic_pause_white);
                break;
            case 4:
                model.nextButton.setVisibility(View.VISIBLE);
                model.previousButton.setVisibility(View.VISIBLE);
                model.setButtonEnabledAlpha(model.nextButton, true);
                model.setButtonEnabledAlpha(model.previousButton, true);
                model.nextButton.setEnabled(true);
                model.previousButton.setEnabled(true);
                break;
            case 5:
                // Disabling next while focus may be on it is followed by a focus request on
                // play/pause, so focus rests on a button that accepts input.
                model.setButtonEnabledAlpha(model.nextButton, false);
                model.nextButton.setEnabled(false);
                model.setButtonEnabledAlpha(model.previousButton, true);
                model.previousButton.setEnabled(true);
                model.playPauseButton.requestFocus();
                break;
            case 6:
                model.setButtonEnabledAlpha(model.nextButton, true);
                model.nextButton.setEnabled(true);
                model.setButtonEnabledAlpha(model.previousButton, false);
                model.previousButton.setEnabled(false);
                model.playPauseButton.requestFocus();
                break;
            case 7:
                model.playing = false;
                model.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white);
                break;
            case 8:
                model.playing = false;
                model.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white);
                break;
            case 13:
               model.playing = false;
                model.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white);
                break;
            case 12:
                final long position = state.longValue;
                // The seek bar holds milliseconds, in the same units case 11 uses for the maximum,
                // so progress and max line up.
                model.seekBar.setProgress((int) position);
                // Example: position 3,725,000 ms gives toHours 1, toMinutes 62 % 60 = 2, and
                // toSeconds 3725 % 60 = 5, which shows "01:02:05"; hours are not wrapped, so 100
                // or more hours shows three digits.
                model.currentTimeText.setText(String.format(Locale.getDefault(),
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(position),
                    TimeUnit.MILLISECONDS.toMinutes(position) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(position) % TimeUnit.MINUTES.toSeconds(1)));
                break;
            case 11:
                // The duration comes from altLongValue, whereas the position in case 12 comes from
                // longValue.
                final long duration = state.altLongValue;
                model.seekBar.setMax((int) duration);
                model.mediaTimeText.setText(String.format(Locale.getDefault(),
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)));
                break;
            case 18:
                // Toggles the overlay without show() or hide(): it posts the same command that
                // show() posts, then flips the view and the visible flag directly.
                model.events.setValue(new PlayerCommand("controllersComponent", 11));
                if (!model.visible) {
                    model.playPauseButton.requestFocus();
                }
                // With no view, only the visible flag flips, so the flag can disagree with what is
                // on screen.
                if (model.view != null) {
                    model.view.setVisibility((model.view.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                }
                model.visible = !model.visible;
                // The timer restarts in both directions, so after toggling to hidden, hideRunnable
                // still fires 5000 ms later.
                model.restartHideTimer();
                break;
            case 19:
                model.mediaRouteButton.setVisibility(View.VISIBLE);
                break;
            case 20:
                // Hiding the route button also falls through to the thumbnail and title update,
                // whereas case 19 changes only the button.
                model.mediaRouteButton.setVisibility(View.GONE);
                // falls through to the thumbnail and title update
            case 23:
                // The thumbnail URL comes from secondStringValue; the two zeros passed to
                // getImageListener mean no default or error image resource.
                final String thumbnail = state.secondStringValue;
                final ImageLoader imageLoader = model.imageLoader;
                imageLoader.get(thumbnail,
                    ImageLoader.getImageListener(model.videoImage, 0, 0),
                    0,
                    0,
                    ImageView.ScaleType.CENTER_INSIDE);
                final NetworkImageView imageView = model.videoImage;
                final ImageLoader imagerLoader = model.imageLoader;
                imageView.setImageUrl(thumbnail, imagerLoader);
                model.videoImage.setVisibility(View.VISIBLE);
                // falls through to the title update
            case 24:
                // The title comes from stringValue; case 24 updates only this, while cases 20 and
                // 23 reach it after the image.
                final String title = state.stringValue;
                model.titleText.setText(title);
                break;
            default:
                break;
        }
    }

}
