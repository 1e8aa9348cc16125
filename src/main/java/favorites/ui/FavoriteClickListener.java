package favorites.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.b_2;

import com.maxottactive.app.R;

import settings.DialogShowListener;

/**
 * Kind 0 closes the category dialog; any other kind opens the add-category dialog.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoriteCategoryDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment = this.fragment;
                int i = FavoriteCategoryDialogFragment.NO_PARAM;
                x1.a_2.f(favoriteCategoryDialogFragment, "this$0");
                favoriteCategoryDialogFragment.s0(false, false);
                return;
            }
            default: {
                FavoriteCategoryDialogFragment favoriteCategoryDialogFragment2 = this.fragment;
                int i2 = FavoriteCategoryDialogFragment.NO_PARAM;
                x1.a_2.f(favoriteCategoryDialogFragment2, "this$0");
                // Inflated with no parent, so the dialog builder owns and lays out the view.
                final View viewDialog = LayoutInflater.from(favoriteCategoryDialogFragment2.d0()).inflate(R.layout.add_favorite_category_dialog, null);
                b_2.a_2 builder = new b_2.a_2(favoriteCategoryDialogFragment2.d0());
                builder.a.o = viewDialog;
                b_2 dialog = builder.a();
                // Field wiring waits for the show callback, when the dialog's views exist.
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
