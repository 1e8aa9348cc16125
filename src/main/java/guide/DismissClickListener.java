/*
 * Click listener that closes its owning SelectionDialog through the dialog's dismiss method, which
 * hides the soft keyboard first.
 */
package guide;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SelectionDialog owner;

    public DismissClickListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismiss();
    }

}
