/*
 * Collects the view model's state through a chain of stages that drops consecutive items whose
 * keys under b3_2(8) match, and sends what survives to a LaunchBookCollector bound to the same
 * view model.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.text.b3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

class PdfRenderViewModelInitSubscribesClosure2(
    private val model: PdfRenderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Content states, deduplicated by key and passed through both filters, go to the launch collector
        val contentFlow = PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterIsInstanceClosure2x1(model.stateHandler.stateFlow)
            .distinctUntilChangedBy(b3_2(8))
        val eventsFlow = PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterClosure2x1(contentFlow)
        // collect suspends this closure for as long as the chain keeps emitting, so it does not
        // return before then.
        PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterClosure2x2(eventsFlow)
            .collect(LaunchBookCollector(model))
    }
}
