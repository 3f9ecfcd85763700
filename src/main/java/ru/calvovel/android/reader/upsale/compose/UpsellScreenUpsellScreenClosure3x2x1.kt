/*
 * Binds an UpsellViewModel into a two-argument function, so callers holding only blocks and their
 * source can report a view event.
 */
package ru.calvovel.android.reader.upsale.compose

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

internal class UpsellScreenUpsellScreenClosure3x2x1(
    private val viewModel: UpsellViewModel
) : (HomeTabBlocks, SourceInternal) -> Unit {
    override fun invoke(blocks: HomeTabBlocks, sourceInternal: SourceInternal) {
        // Both arguments pass through unchanged, with no filtering here.
        viewModel.sendVitrinaViewEvent(blocks, sourceInternal)
    }
}
