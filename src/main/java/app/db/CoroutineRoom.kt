package app.db

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import java.util.concurrent.Callable

/**
 * Runs Room work either on the calling thread or on one of the database's own executors.
 */
object CoroutineRoom {
    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase,
        inTransaction: Boolean,
        callable: Callable<R>
    ): R {
        // Inside an open transaction the callable runs right here, so it stays part of that
        // transaction and does not move to another thread.
        return if (db.isOpen && db.inTransaction()) {
            callable.call()
        } else {
            // Inside a coroutine transaction, the work goes to that transaction's dispatcher.
            val transactionDispatcher = coroutineContext[TransactionElement.Key]?.transactionDispatcher

            // Dispatchers are created once per database and cached in its backing field map.
            val dispatcher = transactionDispatcher ?: if (inTransaction) {
                db.backingFieldMap.getOrPut("TransactionDispatcher") {
                    db.transactionExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher
            } else {
                db.backingFieldMap.getOrPut("QueryDispatcher") {
                    db.queryExecutor.asCoroutineDispatcher()
                } as CoroutineDispatcher
            }

            // Outside a transaction, the work moves to the chosen dispatcher, and the caller is
            // suspended until the callable returns.
            withContext(dispatcher) {
                callable.call()
            }
        }
    }
}
