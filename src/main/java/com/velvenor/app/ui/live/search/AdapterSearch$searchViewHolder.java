/*
 * Declares a bare RecyclerView view holder with a protected constructor and no item view.
 */
package com.velvenor.app.ui.live.search;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterSearch$searchViewHolder extends RecyclerView.ViewHolder {

    protected AdapterSearch$searchViewHolder() {
        super(null);
    }
}
