/*
 * Reports a finished join or launch task to the cast context: mode 0 labels it "joinApplication"
 * and every other mode "launchApplication". Both constructor branches store the same controller.
 */
package app.cast;

public final class JoinLaunchCallback implements j6.d_2 {
    public final int mode;
    public final ControllerImpl controller;

    public JoinLaunchCallback(ControllerImpl controllerImpl, int i) {
        this.mode = i;
        if (this.mode != 1) {
            this.controller = controllerImpl;
        } else {
            this.controller = controllerImpl;
        }
    }

    @Override
    public final void h(j6.i_2 task) {
        switch (this.mode) {
            case 0:
                com.google.android.gms.cast.framework.a_2.p(controller.castContext, "joinApplication", task);
                return;
            // The default covers any mode other than 0, not just 1.
            default:
                com.google.android.gms.cast.framework.a_2.p(controller.castContext, "launchApplication", task);
        }
    }
}
