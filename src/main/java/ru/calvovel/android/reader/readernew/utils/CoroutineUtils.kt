package ru.calvovel.android.reader.readernew.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Extension to stateIn WhileSubscribed for Flow
 */
fun <T> Flow<T>.stateInWhileSubscribed(
    scope: CoroutineScope,
    initialValue: T
): StateFlow<T> = this.stateIn(
    scope,
    SharingStarted.WhileSubscribed(
        stopTimeoutMillis = 5_000
    ),
    initialValue
)
