/*
 * Asks the input method to show the soft keyboard for the given text field, using the owner
 * dialog's activity and no flags; as a Runnable it can be posted for later execution.
 */
package guide;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable {
    public final SelectionDialog owner;
    public final EditText text;

    public ShowKeyboardRunnable(SelectionDialog owner, EditText text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        InputMethodManager imm3 = (InputMethodManager) this.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm3.showSoftInput(text, 0);

    }
}
