/*
 * Declares one generic fetch taking a target class, an executor, and an event handler that accepts
 * that type or a supertype.
 */
package app.async;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface AsyncFetcher {

    <T> void fetch (Class<T> cls, Executor executor, EventHandler<? super T> cb);
}
