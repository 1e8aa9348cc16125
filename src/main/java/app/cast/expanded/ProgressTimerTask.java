/*
 * Acts as a timer task in one of two modes, fixed by which constructor is used. Mode 0 holds an
 * ExpandedControllerActivity and, on each run, posts a TimerRunnable wrapping this task to the
 * main looper. Mode 1 holds a j_2 and, on each run, calls E on its e field with its a field, then
 * reposts itself through e.b with delay b, so it repeats without an outside Timer. controller is
 * stored as Object and cast only in mode 1.
 */
package app.cast.expanded;

import android.os.Looper;

import app.model.MainHandler;

import app.timer.TimerRunnable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.j_2;

import java.util.TimerTask;

/**
 * Progress timer task.
 */
public final class ProgressTimerTask extends TimerTask {

    /**
     * Mode.
     */
    public final int mode;

    /**
     * Controller.
     */
    public final Object controller;

    /**
     * Media client.
     */
    public final RemoteMediaClient mediaClient;

    /**
     * Constructs controller timer task.
     *
     * @param controller  controller
     * @param mediaClient media client
     */
    public ProgressTimerTask(final ExpandedControllerActivity controller, final RemoteMediaClient mediaClient) {
        super();
        // Each constructor pairs a mode with a controller type, so the j_2 cast in run() matches
        // the object stored.
        this.mode = 0;
        this.controller = controller;
        this.mediaClient = mediaClient;
    }

    /**
     * Constructs progress timer task.
     *
     * @param controller  controller
     * @param mediaClient media client
     */
    public ProgressTimerTask(final j_2 controller, final RemoteMediaClient mediaClient) {
        super();
        this.mode = 1;
        this.controller = controller;
        this.mediaClient = mediaClient;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A java.util.Timer calls run() on its own background thread, so the work is
                // handed to the main looper through a new MainHandler on each tick.
                new MainHandler(Looper.getMainLooper()).post(new TimerRunnable(this));
                break;
            // Any mode other than 0 is handled here; the constructors only set 0 or 1.
            default:
                ((j_2) controller).e.E(((j_2) controller).a);
                ((j_2) controller).e.b.postDelayed(this, ((j_2) controller).b);
                break;
        }
    }

}
