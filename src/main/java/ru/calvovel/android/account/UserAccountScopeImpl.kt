/*
 * Runs each linked block as an async child of this scope's context and suspends until the block
 * finishes.
 */
package ru.calvovel.android.account

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UserAccountScopeImpl(override val coroutineContext: CoroutineContext) :
    UserAccountScope {
        /**
         * Exceptions from the block are rethrown to the caller by await.
         */
        override suspend fun <T> link(block: suspend CoroutineScope.() -> T): T = async(block = block).await()

    override fun toString() = "UserAccountScope(coroutineContext=$coroutineContext)"
}
