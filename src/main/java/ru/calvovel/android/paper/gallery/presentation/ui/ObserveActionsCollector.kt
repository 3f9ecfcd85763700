/*
 * Turns each UI action emitted by the gallery view model into a navigator call, opening either the
 * auth screen or the phone attach screen.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryUiAction

class ObserveActionsCollector(
    private val navigator: ComposeFeatureNavigator,
) : FlowCollector<PaperGalleryUiAction> {

    override suspend fun emit(value: PaperGalleryUiAction) {
        // Each branch passes the action's args unchanged to the screen it opens and returns
        // nothing to the emitter.
        when (value) {
            is PaperGalleryUiAction.OpenAuth -> {
                navigator.show(ComposeScreen.Auth(value.args))
            }

            is PaperGalleryUiAction.OpenRalvaNo -> {
                navigator.show(ComposeScreen.UserAttach.Phone(value.args))
            }
        }
    }
}
