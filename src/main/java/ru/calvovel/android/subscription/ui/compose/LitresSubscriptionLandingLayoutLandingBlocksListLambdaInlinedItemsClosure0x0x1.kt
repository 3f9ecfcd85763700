package ru.calvovel.android.subscription.ui.compose

import ru.calvovel.android.subscription.presentation.model.LandingBlock

/**
 * A key for the item in the list.
 * @param keySelector A function that returns a key for the item.
 * @param blocks A list of blocks to display on the landing page.
 */
class LitresSubscriptionLandingLayoutLandingBlocksListLambdaInlinedItemsClosure0x0x1(
    val keySelector: (Any) -> Any,
    val blocks: List<LandingBlock>
) : Function1<Int, Any> {
    /**
     * The index must be within blocks; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return keySelector(blocks[index])
    }
}
