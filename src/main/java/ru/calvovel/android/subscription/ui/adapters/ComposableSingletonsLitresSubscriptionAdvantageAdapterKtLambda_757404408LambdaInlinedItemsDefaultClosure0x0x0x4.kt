/*
 * Draws one lazy-list item as an advantage card inside a Box whose width comes from sizes at that
 * item's index. Every card gets the same REGULAR state, so cards differ only in width; the item
 * scope is not used.
 */
package ru.calvovel.android.subscription.ui.adapters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ComposableSingletonsLitresSubscriptionAdvantageAdapterKtLambda_757404408LambdaInlinedItemsDefaultClosure0x0x0x4(val sizes: List<Int>) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // sizes needs an entry for every rendered index, or this throws IndexOutOfBoundsException.
        val horScrollCardSize = sizes[index]
        // Each integer is used directly as dp: 280 gives a 280.dp-wide box with the card at
        // top-start.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.width(Dp(horScrollCardSize.toFloat()))) {
            AdvantageLayout(LitresSubscriptionAdvantageUState(
                LitresSubscriptionAdvantageUState.BackgroundState.REGULAR
            ));
        }
    }
}
