/*
 * As a Thread, it parses the digits in the player's tv_channel_number label, asks the database for
 * the channel with that number (null when none matches) and posts both to the UI thread in a
 * ChannelFoundRunnable.
 */
package com.velvenor.app.ui.live;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.newLive.LiveViewModel;

  public class ChannelLookupThread extends Thread {
	public final ChannelNumberTimer timer;

	@Override
	public void run() {
		int parseInt = Integer.parseInt(this.timer.player.tv_channel_number.getText().toString());
		LiveViewModel liveViewModel = this.timer.player.liveViewModel;
		ChannelModel channel = liveViewModel.database.getChannelByNum(parseInt);
		this.timer.player.runOnUiThread(new ChannelFoundRunnable(this, parseInt, channel));
	}

	public ChannelLookupThread(ChannelNumberTimer channelNumberTimer) {
		this.timer = channelNumberTimer;
	}
}
