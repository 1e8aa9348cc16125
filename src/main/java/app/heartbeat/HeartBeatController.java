/*
 * Decides a heartbeat code by recording the current time, at most once per calendar day, under the
 * caller's logging id and under the shared "fire-global" key in a HeartBeatStore. The store is
 * built lazily on the first provider get(), and a day counts as new when HeartBeatStore's
 * "dd/MM/yyyy z" text for the stored time differs from that for the new time.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

/**
 * Records and reports local heart beat state.
 */
public class HeartBeatController implements HeartBeatChecker {

    public Provider<HeartBeatStore> storeProvider;
    public static final int ZERO_CODE = 0;


    public HeartBeatController(
            Context context, Set<HeartBeatConsumer> heartBeatInfos) {
        this.storeProvider = new Lazy<>(() -> new HeartBeatStore(context));
    
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(
                        0,
                        1,
                        30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        HeartBeatThreadFactory.INSTANCE);
      
    }

    @Override
    public int check(String loggingId) {
        // One timestamp serves both keys, so a call near midnight compares both keys against the
        // same day.
        long now = System.currentTimeMillis();
        boolean didRecordSubSDKHeartBeat = this.storeProvider.get().recordIfNewDay(loggingId, now);
        HeartBeatStore store = this.storeProvider.get();
        boolean didRecordCommonRequest;
        synchronized (store) {
            didRecordCommonRequest =
                    store.recordIfNewDay("fire-global", now);
        }
        // Example: the first call ever for an id records both keys and returns 4; a second call
        // the same day records neither and returns 1; a new id on a day when "fire-global" is
        // already stored returns 2.
        if (didRecordSubSDKHeartBeat && didRecordCommonRequest) {
            return 4;
        } else if (didRecordCommonRequest) {
            return 3;
        } else if (didRecordSubSDKHeartBeat) {
            return 2;
        } else {
            return 1;
        }
    }
  
}
