/*
 * Lets a composable run a side effect for each value a Flow emits, collecting inside a
 * LaunchedEffect bound to the composition.
 */
package ru.calvovel.android.webtoon.presentation.extenstions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun <T> Flow<T>.collectAsEffect(context: CoroutineContext = EmptyCoroutineContext, block: (value: T) -> Unit) {
    // Keyed on Unit, collection starts once and survives recomposition; a different flow or block
    // passed later is ignored.
    LaunchedEffect(Unit) {
        // flowOn sits after onEach, so block runs in the given context rather than the effect's
        // own.
        onEach {
            block.invoke(it)
        }
            .flowOn(context)
            .launchIn(this)
    }
}
