/*
 * Builds one flat display list by loading the block list, then each block's data, and placing each
 * block's header before its items. A failed block list yields an empty result.
 */
package ru.calvovel.recommendations.domain.usecases

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.domain.models.HeaderInfo

class GetRecommendationPreparedDataScenario(
    private val getRecommendationBlocksUseCase: GetRecommendationBlocksUseCase,
    private val getRecommendationRawDataUseCase: GetRecommendationRawDataUseCase,
) {
    suspend operator fun invoke(): List<SearchItem> {
        val recommendationBlocks = getRecommendationBlocksUseCase.invoke().rightOrNull()

        // Each element pairs a block with its own Either result, destructured in the loop below.
        val blocksData = recommendationBlocks?.let { getRecommendationRawDataUseCase.invoke(it) } ?: emptyList()

        // Only blocks whose data loaded successfully get a header followed by their items
        val searchItems: MutableList<SearchItem> = mutableListOf()
        // Blocks A with Right [x, y] and B with Left give [Header A, x, y]; B is dropped, header
        // too.
        blocksData.forEach { (block, blockItems) ->
            if (blockItems is Either.Right) {
                searchItems.add(HeaderInfo(block.title))
                searchItems.addAll(blockItems.value)
            }
        }
        return searchItems
    }
}
