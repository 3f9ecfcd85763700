@file:JvmName("FlowExtKt")

package ru.calvovel.android.commons.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Creates new StateFlow with SharingStarted.WhileSubscribed strategy
 */
fun <T> Flow<T>.stateInWhileSubscribed(
    scope: CoroutineScope,
    initialValue: T,
    stopTimeoutMillis: Long = 5000L
): StateFlow<T> = stateIn(
    scope,
    started = SharingStarted.WhileSubscribed(stopTimeoutMillis),
    initialValue
)
