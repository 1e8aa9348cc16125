/*
 * Runs on its own thread and, once started, passes its single channel to the holder's guideService
 * insertChannels call, so the insert happens off the calling thread.
 */
package app.live.channel;

import com.velvenor.app.data.model.live.ChannelModel;

public class ChannelFetchThread extends Thread {
    public final RepositoryHolder owner;
    public final ChannelModel channel;

    public ChannelFetchThread(RepositoryHolder owner, ChannelModel channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void run() {
        super.run();
        owner.guideService.insertChannels(channel);
    }
}
