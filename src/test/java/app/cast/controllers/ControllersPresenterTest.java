/*
 * Robolectric tests for the playback controls. A ControllersComponent and a LoadingView are
 * attached to a bare activity's layout, each driven by its own presenter, and both presenters
 * observe one LiveData of PlayerState. Clicks and drags on the controls are read back from the
 * component's events LiveData as command kinds. States set on the shared LiveData check what the
 * controls show, and key calls check that back hides the controls only for the component named.
 */
package app.cast.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.maxottactive.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model2.PlayerState;
import app.mvvm.ResultObserver;
import app.types.TypeCodes;
import ui.loading.LoadingPresenter;
import ui.loading.LoadingView;

@RunWith(RobolectricTestRunner.class)
public class ControllersPresenterTest {
    /**
     * Single source of player states: both presenters observe it, so one setValue reaches the
     * controls and the loading view.
     */
    private final MutableLiveData<PlayerState> states = new MutableLiveData<>();
    private ControllersComponent controls;
    private ControllersPresenter presenter;
    private LoadingView loading;

    @Before
    public void setUp() {
        // Robolectric resets the platform MediaRouter between tests while the mediarouter library
        // keeps its own router: asking for the service sets the platform one up again.
        org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE);
        // setup() takes the activity through create, start and resume, so the attached views can
        // be clicked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        controls = new ControllersComponent();
        presenter = new ControllersPresenter();
        presenter.model = controls;
        controls.attach(container);
        // observeForever needs no lifecycle owner, and setValue on the main thread delivers
        // synchronously, so each assertion after a setValue already sees its effect.
        states.observeForever(new ResultObserver(presenter, 0));
        loading = new LoadingView();
        LoadingPresenter loadingPresenter = new LoadingPresenter();
        loadingPresenter.model = loading;
        loading.attach(container);
        states.observeForever(new ResultObserver(loadingPresenter, 0));
    }

    /**
     * Ordinal of the latest command the controls sent; it throws if no command has been sent yet,
     * because the events value is null.
     */
    private int lastCommandKind() {
        return TypeCodes.ordinalOf(controls.events.getValue().type);
    }

    @Test
    public void buttonsSendThePlayerCommandsAndStatesUpdateTheControls() {
        // Kind 1 starts playback, 2 pauses, 4 and 5 go to the next and previous item.
        controls.playPauseButton.performClick();
        assertEquals(1, lastCommandKind());
        // A float state and then state 4 are needed before the checks that the loading view is
        // hidden and the presenter reports playing.
        states.setValue(new PlayerState(100f));
        states.setValue(new PlayerState(4));
        assertFalse(loading.visible);
        assertTrue(presenter.playing);
        controls.playPauseButton.performClick();
        assertEquals(2, lastCommandKind());

        // Next starts hidden, and state 5 shows it.
        assertEquals(View.GONE, controls.nextButton.getVisibility());
        states.setValue(new PlayerState(5));
        assertEquals(View.VISIBLE, controls.nextButton.getVisibility());
        controls.nextButton.performClick();
        assertEquals(4, lastCommandKind());
        controls.previousButton.performClick();
        assertEquals(5, lastCommandKind());
        // At the last item next is disabled.
        states.setValue(new PlayerState(6));
        assertFalse(controls.nextButton.isEnabled());

        // The ±10 s buttons carry their step in intValue (kinds 7 and 8).
        controls.view.findViewById(R.id.plus_10).performClick();
        assertEquals(8, lastCommandKind());
        // The +10 button's step is 10,000 ms.
        assertEquals(10000, controls.events.getValue().intValue);

        // State 12 sets the media length and 13 the current position: 3,723,000 ms is 1 h 2 min 3
        // s, shown as 01:02:03, and 65,000 ms shows as 00:01:05 and becomes the seek bar's
        // progress.
        states.setValue(new PlayerState(3_723_000L, 12));
        states.setValue(new PlayerState(65_000L, 13));
        assertEquals("01:02:03", ((TextView) controls.view.findViewById(R.id.media_time)).getText().toString());
        assertEquals("00:01:05", ((TextView) controls.view.findViewById(R.id.current_time)).getText().toString());
        assertEquals(65_000, controls.seekBar.getProgress());

        // A title and poster URL state sets the title text.
        states.setValue(new PlayerState("The Long Road", "http://127.0.0.1/poster.png"));
        assertEquals("The Long Road", controls.titleText.getText().toString());
    }

    @Test
    public void aDragOnTheSeekBarSeeksAndBackHidesTheVisibleControls() {
        states.setValue(new PlayerState(3_723_000L, 12));
        SeekBar seekBar = controls.seekBar;
        // Progress set by the player sends nothing; a user drag is kind 6 with the position in
        // altIntValue.
        seekBar.setProgress(30_000);
        // Progress set in code sends nothing, so events still holds no value.
        assertNull(controls.events.getValue());
        // Calls the registered listener directly with fromUser true, acting as a user drag to
        // 40,000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 40_000, true);
        assertEquals(6, lastCommandKind());
        assertEquals(40_000, controls.events.getValue().altIntValue);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        controls.visible = true;
        // Keys named for another component are not handled.
        assertFalse(presenter.handleKey(KeyEvent.KEYCODE_BACK, back, "loading"));
        assertTrue(presenter.handleKey(KeyEvent.KEYCODE_BACK, back, "controllersComponent"));
        assertFalse(controls.visible);
        // Hiding tells the screen that this component no longer takes the keys (kind 11).
        assertEquals(11, lastCommandKind());
        // Once the controls are hidden, a second back press is no longer handled and returns
        // false.
        assertFalse(presenter.handleKey(KeyEvent.KEYCODE_BACK, back, "controllersComponent"));
    }
}
