/*
 * Click handler for the confirm button of three text-entry dialogs; which one depends on the
 * constructor that built it. Kind 0 validates a new favourite category name and inserts it through
 * the fragment's view model. Kinds 1 and 2 check a typed password against a stored one and open
 * the lock-categories screen. In every kind, invalid input keeps the dialog open and shows an
 * error on the field and in a short toast. The dialog is dismissed only after the success action
 * has run.
 */
package favorites.ui;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.ui.favourites.FavoriteViewModel;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import java.util.Objects;

import app.settings.SettingsFragment;

public final class DialogConfirmListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the category dialog, 1 for the settings fragment, 2 for the
     * settings dialog. onClick treats every value other than 0 and 1 as 2.
     */
    public final int kind;
    public final EditText editText;
    /**
     * Held as Object because the owner type differs by kind. onClick casts it to the type that
     * matches kind, so the pairing set by each constructor must be kept.
     */
    public final Object fragment;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                EditText editText = this.editText;
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment = (FavoriteCategoryDialogFragment) this.fragment;
                AlertDialog dialog = this.dialog;
                int i = FavoriteCategoryDialogFragment.NO_PARAM;
                Intrinsics.checkNotNullParameter(favoriteCategoryDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String text = editText.getText().toString();
                boolean canClose = true;
                // Names shorter than three characters are rejected, so "ab" fails and "abc"
                // passes.
                if (text.length() == 0 || text.length() < 3) {
                    editText.setError(favoriteCategoryDialogFragment.getResources().getString(R.string.write_category));
                    Toast.makeText(favoriteCategoryDialogFragment.requireContext(), favoriteCategoryDialogFragment.getResources().getString(R.string.write_category), 0).show();
                    canClose = false;
                }
                if (canClose) {
                    FavoriteViewModel model = favoriteCategoryDialogFragment.getViewModel();
                    // The new category carries the fragment's filter, the same value the fragment
                    // pushes into the view model's typeFilter.
                    FavoriteCategory category = new FavoriteCategory(text, favoriteCategoryDialogFragment.filter);
                    // The insert goes straight to the repository's database, and the dialog is
                    // dismissed once this call returns.
                    model.repository.database.insertCategory(category);
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                EditText editText = this.editText;
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                AlertDialog dialog = this.dialog;
                int i = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String text = editText.getText().toString();
                boolean canClose = true;
                // Same three-character minimum as the category name. Anything shorter is reported
                // as a missing password before the stored one is consulted.
                if (text.length() == 0 || text.length() < 3) {
                    editText.setError("please write password");
                    Toast.makeText(settingsFragment.requireActivity(), "please write password", 0).show();
                    canClose = false;
                } else if (!StringsKt.equals(settingsFragment.getHelper().getPassword(), editText.getText().toString(), false)) {
                    editText.setError("wrong password");
                    Toast.makeText(settingsFragment.requireActivity(), "wrong password", 0).show();
                    canClose = false;
                }
                if (canClose) {
                    settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), LockCategoriesActivity.class));
                    dialog.dismiss();
                }
                return;
            }
            default: {
                SettingsDialog settingsDialog = (SettingsDialog) this.fragment;
                EditText editText = this.editText;
                AlertDialog dialog = this.dialog;
                int i = SettingsDialog.INITIAL_STATE;
                Objects.requireNonNull(settingsDialog);
                String text = editText.getText().toString();
                boolean canClose = true;
                if (text.length() == 0 || text.length() < 3) {
                    editText.setError(settingsDialog.requireActivity().getResources().getString(R.string.write_password));
                    Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.write_password), 0).show();
                    canClose = false;
                } else if (!settingsDialog.sessionManager.getPassword().equals(editText.getText().toString())) {
                    editText.setError(settingsDialog.requireActivity().getResources().getString(R.string.wrong_password));
                    Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.wrong_password), 0).show();
                    canClose = false;
                }
                if (canClose) {
                    settingsDialog.startActivity(new Intent(settingsDialog.requireActivity(), LockCategoriesActivity.class));
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    public DialogConfirmListener(EditText editText, FavoriteCategoryDialogFragment favoriteCategoryDialogFragment, AlertDialog dialog) {
        super();
        this.kind = 0;
        this.editText = editText;
        this.fragment = favoriteCategoryDialogFragment;
        this.dialog = dialog;
    }

    public DialogConfirmListener(EditText editText, SettingsFragment settingsFragment, AlertDialog dialog) {
        super();
        this.kind = 1;
        this.editText = editText;
        this.fragment = settingsFragment;
        this.dialog = dialog;
    }

    public DialogConfirmListener(SettingsDialog settingsDialog, EditText editText, AlertDialog dialog) {
        super();
        this.kind = 2;
        this.fragment = settingsDialog;
        this.editText = editText;
        this.dialog = dialog;
    }
}
