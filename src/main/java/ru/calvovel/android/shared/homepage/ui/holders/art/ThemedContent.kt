/*
 * Serves as the holder's Compose content, wrapping its slider UI in LitresTheme and reading the
 * title and arts list from the view model's viewState.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.theme.LitresTheme

/** Wraps the holder's slider UI into the app theme. */
class ThemedContent(val holder: ArtSliderViewHolderForAb) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LitresTheme {
            holder.ViewHolderUi(
                title = holder.viewModel.viewState.title,
                items = holder.viewModel.viewState.artsList,
                state = rememberLazyListState(),
            )
        }
    }
}
