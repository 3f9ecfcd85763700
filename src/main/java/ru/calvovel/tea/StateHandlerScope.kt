/*
 * Creates a handler scope that runs on IO by default and adds a new Job when the context has none,
 * so the scope can be cancelled.
 */
package ru.calvovel.tea

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface StateHandlerScope : CoroutineScope

fun StateHandlerScope(
    context: CoroutineContext = Dispatchers.IO
): StateHandlerScope = StateHandlerScopeImpl(
    coroutineContext = when {
        context[Job] == null -> context + Job()
        else -> context
    }
)
