/*
 * Exposes a content-state flow as a flow of page-state lists ordered by map key; each collect call
 * collects the source again through a new PdfPagesListCollector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelSpecialInlinedMapClosure3(
    private val source: Flow<PdfReaderState.Content>
) : Flow<ImmutableList<PdfPageState>> {
    override suspend fun collect(
        collector: FlowCollector<ImmutableList<PdfPageState>>
    )  = source.collect(PdfPagesListCollector(collector))
}
