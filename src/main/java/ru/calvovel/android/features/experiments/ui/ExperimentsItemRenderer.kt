/*
 * Handles a three-argument call on one payload, chosen by branch. Branch 0 renders a debug-menu
 * item with a clear-all button and an 8 dp spacer, and passes the three parameters to that
 * content. Any other branch reads the parameters as a slider tile, a read button type and an Int.
 * It hands them to the slider holder's view model together with the holder's home tab and content
 * block.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.experiments.R
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType

class ExperimentsItemRenderer(val payload: Any, val branch: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?) {
        when (branch) {
            0 -> {
                // The button's click handler is onClearButtonClicked, read from callbacks when the
                // content lambda is built.
                val callbacks = payload as Callbacks
                val content: @Composable LazyItemScope.() -> Unit = {
                    LitresButton(
                        text = stringResource(id = R.string.non_translatable_debug_menu_clear_all_button),
                        onClick = callbacks.onClearButtonClicked
                    )
                    LitresSpacer(8.dp)
                }
                // Composable item content takes the item scope, the composer and the change flags
                @Suppress("UNCHECKED_CAST")
                val itemContent = content as (Any?, Any?, Any?) -> Any?
                itemContent(param1, param2, param3)
            }

            else -> {
                (payload as PromoBlockArtSliderViewHolder).viewModel.readOrListenBookClick(
                    param1 as ArtSliderTileItem,
                    param2 as SliderReadButtonType,
                    param3 as Int,
                    payload.homeTab,
                    payload.contentBlock
                )
            }
        }
    }
}
