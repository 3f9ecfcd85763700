/*
 * Lets a suspending block be started through an ORMLite DAO's batch-task call, then suspends until
 * that block finishes.
 */
package ru.calvovel.android.core.db.ext

import com.j256.ormlite.dao.BaseDaoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

suspend fun <T> BaseDaoImpl<*, *>.callBatchTasksSuspend(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T
) {
    coroutineScope {
        val deferred = callBatchTasks(BatchTaskCallable(this, dispatcher, block)) as Deferred<*>
        // Awaiting rethrows any failure of the block; its value is discarded and the function
        // returns Unit.
        deferred.await()
    }
}
