/*
 * Component factory that builds a HeartBeatController from the container's Context and its set of
 * HeartBeatConsumer instances, and is reached through the shared INSTANCE.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

/**
 * Builds a HeartBeatController from the container's Context and every registered
 * HeartBeatConsumer.
 */
public final class HeartBeatControllerFactory implements ComponentFactory<HeartBeatController> {
    public static final HeartBeatControllerFactory INSTANCE = new HeartBeatControllerFactory();

    @Override
    public HeartBeatController create(ComponentContainer container) {
        // Each create() call builds a new controller.
        return new HeartBeatController(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }
}
