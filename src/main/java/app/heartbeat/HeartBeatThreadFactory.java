/*
 * Thread factory for HeartBeatController's executor: each thread it creates runs the given task
 * and is named "heartbeat-information-executor".
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public Thread newThread(Runnable r) {
        int zeroCode = HeartBeatController.ZERO_CODE;
        return new Thread(r, "heartbeat-information-executor");
    }
}
