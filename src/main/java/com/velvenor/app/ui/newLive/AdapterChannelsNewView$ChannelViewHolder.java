/*
 * RecyclerView view holder type whose only member is a protected no-argument constructor.
 */
package com.velvenor.app.ui.newLive;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterChannelsNewView$ChannelViewHolder extends RecyclerView.ViewHolder {
    protected AdapterChannelsNewView$ChannelViewHolder() {
        super(null);
    }
}
