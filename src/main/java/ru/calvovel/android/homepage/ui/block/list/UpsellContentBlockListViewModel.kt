/*
 * Loads the upsell content blocks for one art id into the base view model's block list.
 */
package ru.calvovel.android.homepage.ui.block.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import ru.calvovel.android.core.utils.rightOrNull

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListViewModel
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager

const val KEY_ART_ID: String = "UpsellContentBlockListViewModel.ArtId"

class UpsellContentBlockListViewModel(
    savedStateHandle: SavedStateHandle,
    private val dynamicUpsellDataManager: DynamicUpsellDataManager
) : BaseBlockListViewModel() {

    /**
     * A missing key throws IllegalStateException during construction.
     */
    val artId: Long = savedStateHandle[KEY_ART_ID] ?: error("Must provide art id")

    override fun fetchContent() {
        viewModelScope.launch {
            // Rating and next-in-series blocks are not shown in the upsell list
            _blockList.value = dynamicUpsellDataManager.getBlocks(artId).rightOrNull()?.contentBlockList?.filterNotNull()?.filter {
                it.type != ContentBlockType.ART_RATING && it.type != ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK
            } ?: emptyList()
        }
    }

    /**
     * Must stay below artId, because initializers run in declaration order and fetching needs the
     * id set first.
     */
    init {
        fetchContent()
    }
}
