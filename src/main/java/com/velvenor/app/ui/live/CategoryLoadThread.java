/*
 * Runs on its own thread once a typed channel number was found: loads all channels of the found
 * channel's category, makes them the player's channel list, points currentChannel,
 * currentChannelIndex and currentCategory at the matching entries, then posts a
 * ChannelSwitchRunnable to the UI thread.
 */
package com.velvenor.app.ui.live;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.data.model.live.LiveCategoriesModel;

import java.util.List;

  public class CategoryLoadThread extends Thread {

	public final ChannelFoundRunnable found;

	@Override
	public void run() {
		ChannelFoundRunnable foundRunnable = this.found;
		List<ChannelModel> list = foundRunnable.lookup.timer.player.liveViewModel.getChannelsByCategory(foundRunnable.channel.getCategoryId());
		
		// An empty category leaves channels, currentChannel and currentCategory as they were, yet
		// the switch is still posted, so the previous channel plays again.
		if (list.size() > 0) {
			this.found.lookup.timer.player.channels.clear();
			this.found.lookup.timer.player.channels.addAll(list);

			for (ChannelModel modl : this.found.lookup.timer.player.channels) {
				if (modl.getNum() != null && modl.getNum().equals(this.found.channel.getNum())) {
					LiveZalPlayer liveZalPlayer = this.found.lookup.timer.player;
					liveZalPlayer.currentChannel = modl;
					liveZalPlayer.currentChannelIndex = liveZalPlayer.channels.indexOf(modl);
				}
			}
			for (LiveCategoriesModel liveCategoriesModel : this.found.lookup.timer.player.categories) {
				if (liveCategoriesModel.getCategoryId().equals(this.found.channel.getCategoryId())) {
					this.found.lookup.timer.player.liveViewModel.currentCategory = liveCategoriesModel;
				}
			}
		}
		this.found.lookup.timer.player.runOnUiThread(new ChannelSwitchRunnable(this));

	}

	public CategoryLoadThread(ChannelFoundRunnable channelFoundRunnable) {
		this.found = channelFoundRunnable;
	}
}
