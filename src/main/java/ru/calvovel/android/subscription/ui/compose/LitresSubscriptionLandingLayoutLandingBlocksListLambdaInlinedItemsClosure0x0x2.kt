package ru.calvovel.android.subscription.ui.compose

import ru.calvovel.android.subscription.presentation.model.LandingBlock

/**
 * A content type for the item in the list.
 * @param contentTypeSelector A function that returns a content type for the item.
 * @param blocks A list of blocks to display on the landing page.
 */
class LitresSubscriptionLandingLayoutLandingBlocksListLambdaInlinedItemsClosure0x0x2(
    val contentTypeSelector: (Any?) -> Any?,
    val blocks: List<LandingBlock>
) : Function1<Int, Any?> {
    /**
     * Maps a list position to its content type; the index must be within blocks, otherwise
     * IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any? {
        return contentTypeSelector(blocks[index])
    }
}
