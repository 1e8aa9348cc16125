package app.heartbeat;

import android.content.Context;

import components.InstanceContainer;
import components.InstanceFactory;
import components.RestrictedInstanceContainer;

/**
 * Builds a HeartBeatController from the container's Context and every registered
 * HeartBeatListener. The cast assumes the container passed in is a RestrictedInstanceContainer.
 */
public final class HeartBeatControllerFactory implements InstanceFactory {
    public static final HeartBeatControllerFactory INSTANCE = new HeartBeatControllerFactory();

    @Override
    public Object create(InstanceContainer container) {
        RestrictedInstanceContainer restrictedContainer = (RestrictedInstanceContainer) container;
        return new HeartBeatController(restrictedContainer.get(Context.class), restrictedContainer.getAll(HeartBeatListener.class));
    }
}
