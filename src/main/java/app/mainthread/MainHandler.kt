/*
 * Builds a Handler for a Looper, asynchronous when asked. On API 28 and later it calls
 * Handler.createAsync through reflection; on older releases it uses the three-argument constructor
 * and falls back to a plain Handler when that constructor is missing. The initializer tries this
 * for the main looper and wraps the result as a coroutine dispatcher, turning any failure into
 * null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val main: MainCoroutineDispatcher? = Result.runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    // Handler.createAsync is only available from API 28; older versions use the hidden async constructor
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsyncMethod.invoke(null, looper) as Handler
            }
            else -> return try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                constructor.newInstance(looper, null, true)
            } catch (t: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
