/*
 * Installs the ThreadContextElement values of a coroutine context on the current thread and later
 * puts the previous values back. updateThreadContext returns a token that must be passed to
 * restoreThreadContext. The token is a sentinel when there is no such element and the saved value
 * when there is one element. With several elements it is a ThreadContextState pairing each element
 * with its saved value.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import symbols.NamedSymbol
import kotlin.coroutines.CoroutineContext

val noThreadElements = NamedSymbol("NO_THREAD_ELEMENTS", 2)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadContextState) {
        // Restores in reverse so that the last element updated is the first one undone.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // A single-element token carries only the saved value, so the element is found again as
        // the first ThreadContextElement in the context.
        val element = context.fold<ThreadContextElement<*>?>(null) { found, contextElement ->
            found ?: contextElement as? ThreadContextElement<*>
        }

        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    if (state == null) {
        // Counts the thread context elements; a single one is returned as itself
        state = context.fold<Any?>(0) { count, contextElement ->
            if (contextElement is ThreadContextElement<*>) {
                // The running value is 0 before any element and the element itself after one.
                // After that it becomes 2, 3 and so on: the second element sees a non-Int value,
                // treats it as 1 and returns 1 + 1 = 2.
                val elementCount = count as? Int ?: 1
                if (elementCount == 0) contextElement else elementCount + 1
            } else {
                count
            }
        }!!
    }
    return if (state == 0) {
        noThreadElements
    } else if (state is Int) {
        context.fold(
            ThreadContextState(context, state)
        ) { stateTmp, e ->
            if (e is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val contextElement = e as ThreadContextElement<Any?>
                stateTmp.values[stateTmp.index] = contextElement.updateThreadContext(stateTmp.context)
                stateTmp.elements[stateTmp.index++] = contextElement
            }
            stateTmp
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
