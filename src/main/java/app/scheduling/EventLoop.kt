/*
 * Runs queued tasks one at a time from a growable circular buffer that is created on the first
 * enqueue. Users are counted in a single Long where each unconfined use adds 2^32 and every other
 * use adds 1. Once the count drops to zero or below after a shutdown request, shutdown is called.
 */
package app.scheduling

import ringbuffer.RingBuffer

abstract class EventLoop : EventLoopBase() {
    var taskQueue: RingBuffer? = null
    var refCount = 0L
    var shutdownRequested = false

    open fun shutdown() {}

    fun enqueue(task: Task<*>) {
        var queue = taskQueue
        if (queue == null) {
            queue = RingBuffer(2, null)
            taskQueue = queue
        }
        // Circular buffer: store at the tail and grow once the tail reaches the head
        @Suppress("UNCHECKED_CAST")
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps the index for a power-of-two length: with length 2, tail 1 becomes 1 and
        // 2 = 0.
        queue.tail = (elements.size - 1) and (tail + 1)
        // Tail meeting head right after a store means every slot is full, so the buffer grows
        // before the next store would overwrite the head.
        if (queue.tail == queue.head) queue.grow()
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        val tail = queue.tail
        var next: Any? = null
        if (head != tail) {
            @Suppress("UNCHECKED_CAST")
            val elements = queue.elements as Array<Any?>
            next = elements[head]
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val task = next as Task<*>? ?: return false
        task.run()
        return true
    }

    fun decrementRefCount(unconfined: Boolean) {
        refCount -= refCountDelta(unconfined)
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    fun refCountDelta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    fun incrementRefCount(unconfined: Boolean) {
        refCount += refCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * True only while at least one unconfined use is counted, since only that can bring the count
     * to 2^32.
     */
    fun isActive(): Boolean = refCount >= refCountDelta(unconfined = true)
}
