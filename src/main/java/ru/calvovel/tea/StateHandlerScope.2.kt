package ru.calvovel.tea

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun StateHandlerScope(
    context: CoroutineContext = Dispatchers.IO
): StateHandlerScope = StateHandlerScopeImpl(
    parentContext = when {
        // Adds a fresh Job only when the context has none, so a caller's own Job stays the parent
        // and cancelling it cancels this scope.
        context[Job] == null -> context + Job()
        else -> context
    }
)
