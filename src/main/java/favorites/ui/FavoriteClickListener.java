/*
 * Click handler for the two buttons of the favourite category dialog. Kind 0 closes the dialog
 * fragment. Any other kind builds a new AlertDialog from the add-category layout and shows it. A
 * show listener on that dialog receives the inflated view, the fragment and the dialog itself.
 */
package favorites.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.maxottactive.app.R;

import app.settings.DialogShowListener;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoriteCategoryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment = this.fragment;
                int i = FavoriteCategoryDialogFragment.NO_PARAM;
                Intrinsics.checkNotNullParameter(favoriteCategoryDialogFragment, "this$0");
                favoriteCategoryDialogFragment.dismiss();
                return;
            }
            default: {
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment2 = this.fragment;
                int i2 = FavoriteCategoryDialogFragment.NO_PARAM;
                Intrinsics.checkNotNullParameter(favoriteCategoryDialogFragment2, "this$0");
                // Inflated with no parent, because the AlertDialog becomes its container once it
                // is set as the dialog view.
                final View viewDialog = LayoutInflater.from(favoriteCategoryDialogFragment2.requireContext()).inflate(R.layout.add_favorite_category_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(favoriteCategoryDialogFragment2.requireContext());
                builder.setView(viewDialog);
                AlertDialog dialog = builder.create();
                // The show listener is attached before show() so that it runs when the dialog
                // first appears, after its views exist.
                dialog.setOnShowListener(new DialogShowListener(viewDialog, favoriteCategoryDialogFragment2, dialog));
                dialog.show();
                return;
            }
        }
    }

    public FavoriteClickListener(FavoriteCategoryDialogFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
