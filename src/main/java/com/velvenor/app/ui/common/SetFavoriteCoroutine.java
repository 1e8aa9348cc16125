/*
 * Serves as the body of a coroutine that saves one channel. invoke switches to the IO dispatcher
 * with withContext and writes the channel through the view model's database.insertChannels, then
 * returns Unit. It writes whatever favourite state the caller has already set on the channel.
 */
package com.velvenor.app.ui.common;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Stores a channel marked as favourite, with its favourite category, off the main thread.
 */
public final class SetFavoriteCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LiveExoPlayerViewModel model;
    public final ChannelModel channel;

    public SetFavoriteCoroutine(LiveExoPlayerViewModel model, ChannelModel channel, Continuation<? super Unit> completion) {
        this.model = model;
        this.channel = channel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // withContext's result is returned directly. It may be the suspension marker, in which
        // case the coroutine resumes through the given continuation once the write is done.
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> {
            // The insert runs on an IO thread, so the database work stays off the main thread.
            model.database.insertChannels(channel);
            return Unit.INSTANCE;
        }, continuation);
    }
}
