/*
 * Click handlers built as classes of function type () -> Unit, so an instance can go wherever a
 * no-argument callback is expected. One hands a fixed tile item to a supplied callback. The other
 * opens the support screen through the navigator.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import android.content.Context
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal class ArtSliderTileClickAction(
    private val onItemClick: (ArtSliderTileItem) -> Unit,
    private val item: ArtSliderTileItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}

internal class SupportClickAction(
    private val featureNavigator: ComposeFeatureNavigator,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The label is read from the context's resources on each click, not when the handler is
        // built, so it reflects the resources current at that moment.
        featureNavigator.show(
            ComposeScreen.Support(
                context.getString(ru.calvovel.android.auth.R.string.change_pass_label)
            )
        )
    }
}
