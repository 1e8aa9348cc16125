/*
 * Runs on the UI thread after CategoryLoadThread: it scrolls and focuses the channel list on
 * currentChannelIndex, plays currentChannel's stream URL built from the stored server and
 * credentials, and saves it as the last channel.
 */
package com.velvenor.app.ui.live;

import com.velvenor.app.ui.live.subMenu.AdapterChannels;

  public class ChannelSwitchRunnable implements Runnable {
	public final CategoryLoadThread loadThread;

	@Override
	public void run() {
		LiveZalPlayer liveZalPlayer = this.loadThread.found.lookup.timer.player;
		// With no channelsAdapter yet nothing happens, so no stream starts either.
		if (liveZalPlayer.channelsAdapter != null) {
			liveZalPlayer.channelsLayoutManager.scrollToPosition(liveZalPlayer.currentChannelIndex);
			LiveZalPlayer liveZalPlayer1 = this.loadThread.found.lookup.timer.player;
			AdapterChannels adapterChannels = liveZalPlayer1.channelsAdapter;
			adapterChannels.focusedPosition = liveZalPlayer1.currentChannelIndex;
			adapterChannels.notifyDataSetChanged();
			LiveZalPlayer liveZalPlayer2 = this.loadThread.found.lookup.timer.player;
			liveZalPlayer2.playStream(liveZalPlayer2.currentChannel.getChannelStreamUrl(liveZalPlayer2.serverUrl, liveZalPlayer2.username, liveZalPlayer2.password));
			LiveZalPlayer liveZalPlayer3 = this.loadThread.found.lookup.timer.player;
			liveZalPlayer3.saveLastChannel(liveZalPlayer3.currentChannel);
		}
	}

	public ChannelSwitchRunnable(CategoryLoadThread categoryLoadThread) {
		this.loadThread = categoryLoadThread;
	}
}
