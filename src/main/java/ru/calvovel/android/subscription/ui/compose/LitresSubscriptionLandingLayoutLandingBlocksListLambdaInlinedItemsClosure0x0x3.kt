package ru.calvovel.android.subscription.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockState

/**
 * Content for a block of the landing page.
 * @param blocks List of blocks to display on the landing page.
 * @param searchBlockState State of the search block.
 * @param onAction Callback for the landing action.
 */
class LitresSubscriptionLandingLayoutLandingBlocksListLambdaInlinedItemsClosure0x0x3(
    val blocks: List<LandingBlock>,
    val searchBlockState: SubscriptionSearchBlockState,
    val onAction: (LandingAction) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Renders the block at the given index, with the item scope unused; blocks and the index must
     * match the list whose size the caller reported.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val block = blocks[index]
        // The search state and callback are captured at construction, so every item is drawn with
        // the same ones.
        landingBlockItem(block, searchBlockState, onAction)
    }
}
