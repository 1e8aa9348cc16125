package app.trace;

/** Shortens a stack trace. */
public interface StackTraceProcessor {

    /**
     * Takes the full trace and returns the elements to keep.
     */
    StackTraceElement[] process(StackTraceElement[] stackTrace);
}
