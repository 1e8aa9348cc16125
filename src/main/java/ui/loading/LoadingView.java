/*
 * Loading component that sets its layout and does no extra view setup.
 */
package ui.loading;

import com.maxottactive.app.R;

import app.mvvm.ViewHolderBase;

public class LoadingView extends ViewHolderBase {
    public LoadingView() {
        layoutRes = R.layout.component_loading;
    }

    @Override
    public void onCreateView() {

    }
}
