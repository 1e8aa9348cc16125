/*
 * Configures several dialogs when they are shown, picking the setup by kind. Kind 0 builds a
 * change-password form, 1 a single password prompt, and 2 a player-type picker. Any other kind,
 * which the favorites constructor always sets, builds a category-name prompt. Each branch looks up
 * views in the dialog's layout, focuses the first field and wires the ok and close controls to
 * listener objects. For a deviceType other than "mobile", it widens the window to 450dp and in
 * some branches makes controls focusable. Case 2 instead stores the chosen player type in
 * preferences itself.
 */
package app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.maxottactive.app.R;

import favorites.ui.DialogCancelListener;
import favorites.ui.DialogConfirmListener;
import favorites.ui.FavoriteCategoryDialogFragment;
import nullsafety.NullChecks;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the onShow branch, and with it how owner is cast. Kinds 0 to 2 cast owner to
     * SettingsFragment and every other kind to FavoriteCategoryDialogFragment.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final View layout;
    public final Object owner;

    public DialogShowListener(View view, FavoriteCategoryDialogFragment favoriteCategoryDialogFragment, AlertDialog alertDialog) {
        this.kind = 3;
        this.layout = view;
        this.owner = favoriteCategoryDialogFragment;
        this.dialog = alertDialog;
    }

    /**
     * Callers passing a SettingsFragment must pass 0, 1 or 2. Any other value reaches the default
     * branch, whose cast to FavoriteCategoryDialogFragment would throw.
     */
    public DialogShowListener(View view, SettingsFragment settingsFragment, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.layout = view;
        this.owner = settingsFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                View view = this.layout;
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                AlertDialog alertDialog = this.dialog;
                int defaultFlag = SettingsFragment.DEFAULT_FLAG;
                NullChecks.checkParameter(view, "$layout");
                NullChecks.checkParameter(settingsFragment, "this$0");
                NullChecks.checkParameter(alertDialog, "$dialog");
                NullChecks.checkParameter(dialogInterface, "dialog1");
                // Views are looked up here rather than in the constructor, because the layout is
                // only attached to a showing dialog.
                TextView textView = (TextView) view.findViewById(R.id.text_header);
                EditText editText = (EditText) view.findViewById(R.id.et_pass);
                EditText editText2 = (EditText) view.findViewById(R.id.et_new_pass);
                EditText editText3 = (EditText) view.findViewById(R.id.et_confirm_pass);
                TextView textView2 = (TextView) view.findViewById(R.id.tv_close);
                TextView textView3 = (TextView) view.findViewById(R.id.tv_ok);
                // Case 0 turns the password layout into a change-password form. It relabels the
                // header and hint and makes the two extra fields visible.
                textView.setText("Change password");
                editText.setHint("Old Password");
                editText2.setVisibility(View.VISIBLE);
                editText3.setVisibility(View.VISIBLE);
                editText.requestFocus();
                // On non-mobile devices the window becomes 450dp wide. Height -2 is WRAP_CONTENT,
                // so the dialog grows only as tall as the form.
                if (!NullChecks.areEqual(settingsFragment.deviceType, "mobile")) {
                    Window window = alertDialog.getWindow();
                    NullChecks.checkNotNull(window);
                    window.setLayout(settingsFragment.dpToPx(450), -2);
                }
                // The ok button receives all three fields and the dialog, so the change-password
                // check runs over the old, new and confirm values together.
                textView3.setOnClickListener(new ChangePasswordListener(editText, settingsFragment, editText2, editText3, alertDialog));
                textView2.setOnClickListener(new DialogCancelListener(dialogInterface, 2));
                return;
            case 1:
                View view2 = this.layout;
                SettingsFragment settingsFragment4 = (SettingsFragment) this.owner;
                AlertDialog alertDialog2 = this.dialog;
                int defaultFlag2 = SettingsFragment.DEFAULT_FLAG;
                NullChecks.checkParameter(view2, "$layout");
                NullChecks.checkParameter(settingsFragment4, "this$0");
                NullChecks.checkParameter(alertDialog2, "$dialog");
                NullChecks.checkParameter(dialogInterface, "dialog1");
                EditText editText4 = (EditText) view2.findViewById(R.id.et_pass);
                TextView textView4 = (TextView) view2.findViewById(R.id.tv_close);
                TextView textView5 = (TextView) view2.findViewById(R.id.tv_ok);
                editText4.requestFocus();
                // Only on non-mobile devices are close and ok made focusable, including in touch
                // mode, so they can take focus directly. On mobile they keep their layout
                // defaults.
                if (!NullChecks.areEqual(settingsFragment4.deviceType, "mobile")) {
                    Window window2 = alertDialog2.getWindow();
                    NullChecks.checkNotNull(window2);
                    window2.setLayout(settingsFragment4.dpToPx(450), -2);
                    textView4.setFocusable(true);
                    textView4.setFocusableInTouchMode(true);
                    textView5.setFocusable(true);
                    textView5.setFocusableInTouchMode(true);
                }
                textView5.setOnClickListener(new DialogConfirmListener(editText4, settingsFragment4, alertDialog2));
                textView4.setOnClickListener(new DialogCancelListener(dialogInterface, 1));
                return;
            case 2:
                View view3 = this.layout;
                SettingsFragment settingsFragment7 = (SettingsFragment) this.owner;
                // Typed as plain Dialog because this branch only needs getWindow and dismiss. The
                // dialogInterface argument is not used here.
                Dialog dialog = this.dialog;
                int defaultFlag3 = SettingsFragment.DEFAULT_FLAG;
                NullChecks.checkParameter(view3, "$layout");
                NullChecks.checkParameter(settingsFragment7, "this$0");
                NullChecks.checkParameter(dialog, "$dialog");
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.tv_vlc);
                ImageView imageView = (ImageView) view3.findViewById(R.id.img_vlc);
                LinearLayout linearLayout2 = (LinearLayout) view3.findViewById(R.id.tv_exo);
                ImageView imageView2 = (ImageView) view3.findViewById(R.id.img_exo);
                // The first row stores VLC (2) and the second ExoPlayer (1), as in the settings
                // dialog's PlayerTypeClickListener.
                linearLayout.setOnClickListener(v -> {
                    // apply writes the choice asynchronously before the dismiss. Each row tap both
                    // saves and closes in one step.
                    settingsFragment7.getHelper().prefs.edit().putInt("PlayerType", 2).apply();
                    dialog.dismiss();
                });
                linearLayout2.setOnClickListener(v -> {
                    settingsFragment7.getHelper().prefs.edit().putInt("PlayerType", 1).apply();
                    dialog.dismiss();
                });
                // Mobile gets a narrower 350dp window and returns early, so the rows stay with
                // their default focusability. Other devices get 450dp and focusable rows.
                if (NullChecks.areEqual(settingsFragment7.deviceType, "mobile")) {
                    Window window3 = dialog.getWindow();
                    NullChecks.checkNotNull(window3);
                    window3.setLayout(settingsFragment7.dpToPx(350), -2);
                    return;
                }
                Window window4 = dialog.getWindow();
                NullChecks.checkNotNull(window4);
                window4.setLayout(settingsFragment7.dpToPx(450), -2);
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout2.setFocusable(true);
                linearLayout2.setFocusableInTouchMode(true);
                return;
            default:
                View view4 = this.layout;
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment = (FavoriteCategoryDialogFragment) this.owner;
                AlertDialog alertDialog3 = this.dialog;
                int noParam = FavoriteCategoryDialogFragment.NO_PARAM;
                NullChecks.checkParameter(favoriteCategoryDialogFragment, "this$0");
                NullChecks.checkParameter(alertDialog3, "$dialog");
                NullChecks.checkParameter(dialogInterface, "dialog1");
                // Only the category field is focused and handed to the confirm listener, together
                // with the favorites fragment and its dialog.
                EditText editText5 = (EditText) view4.findViewById(R.id.et_category);
                TextView textView6 = (TextView) view4.findViewById(R.id.tv_close);
                TextView textView7 = (TextView) view4.findViewById(R.id.tv_ok);
                editText5.requestFocus();
                textView7.setOnClickListener(new DialogConfirmListener(editText5, favoriteCategoryDialogFragment, alertDialog3));
                textView6.setOnClickListener(new DialogCancelListener(dialogInterface, 0));
                return;
        }
    }
}
