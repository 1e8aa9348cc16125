/*
 * RecyclerView view holder type whose only member is a protected no-argument constructor.
 */
package com.velvenor.app.ui.newLive;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterLiveCategories$MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {
    protected AdapterLiveCategories$MoviesCategoriesViewHolder() {
        super(null);
    }
}
