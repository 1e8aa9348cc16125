/*
 * RecyclerView view holder type whose only member is a protected no-argument constructor.
 */
package com.velvenor.app.ui.newLive.subMenu;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterCategoriesMenu$CategoryViewHolder extends RecyclerView.ViewHolder {
    protected AdapterCategoriesMenu$CategoryViewHolder() {
        super(null);
    }
}
