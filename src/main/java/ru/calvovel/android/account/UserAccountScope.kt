package ru.calvovel.android.account

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The scope of the signed-in user's account work; [link] runs a block as a child of this scope and
 * returns its result.
 */
interface UserAccountScope : CoroutineScope {
    suspend fun <T> link(block: suspend CoroutineScope.() -> T): T
}

fun UserAccountScope(context: CoroutineContext = Dispatchers.IO): UserAccountScope =
    UserAccountScopeImpl(
            if (context[Job] == null) context + Job() else context,
    )
