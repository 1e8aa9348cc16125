/*
 * Focus listener shared by two category lists: classId records which constructor built it, and
 * onFocusChange casts the stored holder and adapter back to the matching types. On gaining focus a
 * row gets the focused background and a white icon tint, the adapter remembers the position and
 * its listener is told; on losing focus the normal background and the colorAccent tint return.
 */
package app.movies.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.maxottactive.app.R;

import series.CategoryAdapter;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 for MoviesCategoriesAdapter rows and 1 for CategoryAdapter rows; it is fixed at
     * construction, so the casts in onFocusChange match the constructor that was used.
     */
    public final int classId;
    /**
     * Held as Object so one field serves both holder types; the position is the one bound when the
     * listener was created.
     */
    public final Object holder;
    public final Object adapter;
    public final int position;

    public ItemFocusListener(MoviesCategoriesAdapter.CategoryViewHolder categoryViewHolder, MoviesCategoriesAdapter moviesCategoriesAdapter, int i) {
        classId = 0;
        this.holder = categoryViewHolder;
        this.adapter = moviesCategoriesAdapter;
        this.position = i;
    }

    public ItemFocusListener(CategoryAdapter.CategoryViewHolder categoryViewHolder, CategoryAdapter categoryAdapter, int i) {
        classId = 1;
        this.holder = categoryViewHolder;
        this.adapter = categoryAdapter;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (classId) {
            case 0: {
                MoviesCategoriesAdapter.CategoryViewHolder categoryViewHolder = (MoviesCategoriesAdapter.CategoryViewHolder) this.holder;
                MoviesCategoriesAdapter moviesCategoriesAdapter = (MoviesCategoriesAdapter) this.adapter;
                int i = this.position;
                if (z) {
                    categoryViewHolder.container.setBackground(moviesCategoriesAdapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    moviesCategoriesAdapter.listener.onCategoryFocused(i);
                    // Storing the position lets a later rebind of this adapter request focus on
                    // the same row again.
                    moviesCategoriesAdapter.selectedPosition = i;
                    // The tint goes on the wrapped icon drawable; the else branch sets colorAccent
                    // back, so a row that loses focus or is recycled does not stay white.
                    Drawable drawable1 = DrawableCompat.wrap(categoryViewHolder.icon.getDrawable());
                    Context context2 = moviesCategoriesAdapter.context;
                    drawable1.setTint(ContextCompat.getColor(context2, R.color.white));
                } else {
                    categoryViewHolder.container.setBackground(moviesCategoriesAdapter.context.getDrawable(R.drawable.item_channel_style_normal));
                    Drawable drawable1 = DrawableCompat.wrap(categoryViewHolder.icon.getDrawable());
                    Context context2 = moviesCategoriesAdapter.context;
                    drawable1.setTint(ContextCompat.getColor(context2, R.color.colorAccent));
                }
                break;
            }
            // Reached for classId 1; here focus is reported through the listener's
            // onCategoryClicked with the position, and focusedPosition is stored instead of
            // selectedPosition.
            default: {
                CategoryAdapter.CategoryViewHolder categoryViewHolder1 = (CategoryAdapter.CategoryViewHolder) this.holder;
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                int i = this.position;
                if (z) {
                    categoryViewHolder1.container.setBackground(categoryAdapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    categoryAdapter.listener.onCategoryClicked(i);
                    categoryAdapter.focusedPosition = i;
                    Drawable drawable1 = DrawableCompat.wrap(categoryViewHolder1.categoryIcon.getDrawable());
                    Context context1 = categoryAdapter.context;
                    drawable1.setTint(ContextCompat.getColor(context1, R.color.white));
                } else {
                    categoryViewHolder1.container.setBackground(categoryAdapter.context.getDrawable(R.drawable.item_channel_style_normal));
                    Drawable drawable1 = DrawableCompat.wrap(categoryViewHolder1.categoryIcon.getDrawable());
                    Context context1 = categoryAdapter.context;
                    drawable1.setTint(ContextCompat.getColor(context1, R.color.colorAccent));
                }
                break;
            }
        }
    }
}
