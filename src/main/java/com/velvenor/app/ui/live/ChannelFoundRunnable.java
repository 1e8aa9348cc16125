/*
 * Runs on the UI thread with the result of a channel-number lookup: it hides the number overlay,
 * clears the typed digits and, for a positive number, either starts a CategoryLoadThread for the
 * found channel or shows a "Channel Not Found" toast.
 */
package com.velvenor.app.ui.live;

import android.view.View;
import android.widget.Toast;

import toast.ToastHelper;

import com.velvenor.app.data.model.live.ChannelModel;

  public class ChannelFoundRunnable implements Runnable {
	public final ChannelLookupThread lookup;
	public final int channelNumber;
	public final ChannelModel channel;

	@Override
	public void run() {
		this.lookup.timer.player.channelNumView.setVisibility(View.GONE);
		LiveZalPlayer liveZalPlayer = this.lookup.timer.player;
		liveZalPlayer.channelNumberInput = "";
		// A number of 0 or less ends here with nothing shown.
		if (this.channelNumber > 0) {
			if (this.channel != null) {
				new CategoryLoadThread(this).start();
			} else {
				ToastHelper.makeText(liveZalPlayer, "Channel Not Found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public ChannelFoundRunnable(ChannelLookupThread channelLookupThread, int channelNumber, ChannelModel channelModel) {
		this.lookup = channelLookupThread;
		this.channelNumber = channelNumber;
		this.channel = channelModel;
	}
}
