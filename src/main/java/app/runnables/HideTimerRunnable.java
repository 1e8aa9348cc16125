package app.runnables;

import app.mvvm.ViewHolderBase;

/**
 * Hides its view holder when the timer runs out.
 */
public final class HideTimerRunnable implements Runnable {
    public final ViewHolderBase view;

    /**
     * Keeps the view holder referenced until the runnable is run.
     */
    public HideTimerRunnable(ViewHolderBase view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hide();
    }
}
