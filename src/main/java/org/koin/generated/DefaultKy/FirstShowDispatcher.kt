package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine block; the scope argument goes unused and the event carries the widget it
 * was built with.
 */
class FirstShowDispatcher(
    val viewModel: ELKViewModel,
    val widget: NoScrollSection
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(
            FirstShowEvent(widget)
        )
    }
}
