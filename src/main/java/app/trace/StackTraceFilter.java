/*
 * Shortens stack traces in one of two modes chosen at construction. FLATTEN collapses repeated
 * runs of frames, such as those from recursion, keeping at most limit copies of each run.
 * HEAD_TAIL keeps only the first and last frames, up to limit in total. Any unknown mode behaves
 * like FLATTEN.
 */
package app.trace;

import java.util.HashMap;
import java.util.Map;

public class StackTraceFilter implements StackTraceProcessor {
    public static final int HEAD_TAIL = 0;
    public static final int FLATTEN = 1;
    public final int mode;
    public final int limit;

    public StackTraceFilter(int maxLimit, int mode) {
        this.mode = mode;
        switch (mode) {
            case FLATTEN:
            default:
                limit = maxLimit;
                break;
            case HEAD_TAIL:
                limit = maxLimit;
                break;
        }
    }

    @Override
    public StackTraceElement[] process(StackTraceElement[] stackTrace) {
        switch (mode) {
            default:
            case FLATTEN:
                Map<StackTraceElement,Integer> lastSeenIndexMap = new HashMap<StackTraceElement, Integer>();
                int j = 0;
                StackTraceElement[] flattenedStackTrace = new StackTraceElement[stackTrace.length];
                int consecutiveFound = 1;
                for (int i = 0; i < stackTrace.length; i++) {
                    boolean matched = false;
                    StackTraceElement ste = stackTrace[i];
                    if(lastSeenIndexMap.containsKey(ste)) {
                        int lastSeenIndex = lastSeenIndexMap.get(ste);
                        // A repeated frame suggests a cycle whose length is the distance to its
                        // last occurrence. It counts only if the next count frames equal the
                        // previous run and fit inside the array.
                        int count = i - lastSeenIndex;
                        if ((i + count) <= stackTrace.length) {
                            for (int k = 0; k < count; k++) {
                                if (stackTrace[lastSeenIndex + k].equals(stackTrace[i + k])) {
                                    matched = true;
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                        }
                        if (matched) {
                            // Copies the run only while fewer than limit copies are kept; for A B
                            // A B A B with limit 2, the result is A B A B. lastSeenIndexMap then
                            // points at this run, and i skips past it.
                            if(consecutiveFound < limit){
                                System.arraycopy(stackTrace, i, flattenedStackTrace, j, count);
                                j += count;
                                consecutiveFound++;
                            }
                            lastSeenIndexMap.put(ste, i);
                            i += count -1;
                            continue;
                        }
                    }
                    // Any frame that does not start a repeat resets the run counter and is kept.
                    consecutiveFound=1;
                    flattenedStackTrace[j++] = stackTrace[i];
                    lastSeenIndexMap.put(ste, i);
                }
                // The result is trimmed to j entries when frames were dropped; otherwise the input
                // array itself is returned.
                if(j<stackTrace.length){
                    StackTraceElement[] myFlatStack = new StackTraceElement[j];
                    System.arraycopy(flattenedStackTrace, 0, myFlatStack, 0, j);
                    return myFlatStack;
                }
                return stackTrace;
            case HEAD_TAIL:
                if(stackTrace.length > limit) {
                    // The head gets the odd extra frame: limit 5 on 10 frames keeps frames 0-2 and
                    // 8-9.
                    int tail = limit / 2;
                    int head = limit - tail;
                    StackTraceElement[] flattenedStackTrace2 = new StackTraceElement[limit];
                    System.arraycopy(stackTrace, 0, flattenedStackTrace2, 0, head);
                    System.arraycopy(stackTrace, stackTrace.length-tail, flattenedStackTrace2, head, tail);
                    return flattenedStackTrace2;
                }
                return stackTrace;

        }
    }
}
