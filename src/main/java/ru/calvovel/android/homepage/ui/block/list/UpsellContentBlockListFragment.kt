/*
 * Fragment for the upsell block list, pairing a Koin-provided view model with a fixed tab
 * descriptor; its companion builds the arguments bundle.
 */
package ru.calvovel.android.homepage.ui.block.list

import android.os.Bundle

import androidx.core.os.bundleOf

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListFragment

private const val SOURCE_INTERNAL = "source_internal"

class UpsellContentBlockListFragment : BaseBlockListFragment<UpsellContentBlockListViewModel>() {
    override val viewModel: UpsellContentBlockListViewModel by viewModel()
    /**
     * Builds a new HomeTabBlocks on each access, always named "upsale" with an empty title.
     */
    override val homeTab: HomeTab
        get() = HomeTabBlocks(
            name = "upsale",
            title = "",
            sourceInternal = SourceInternal.Upsell
        )

    companion object {
        // KEY_ART_ID is the key the view model reads its art id from.
        fun getArgs(artId: Long, sourceInternal: SourceInternal): Bundle = bundleOf(
            KEY_ART_ID to artId,
            SOURCE_INTERNAL to sourceInternal
        )
    }
}
