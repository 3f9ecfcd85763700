/*
 * Shows the audio control in a ComposeView as a play, pause or loading button, or hides it, by
 * audio button state. Each visible state first replaces the composition with setContent and then
 * makes the view visible. The None state only hides the view and leaves the last content composed.
 */
package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.ui.platform.ComposeView
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState

class OpenAudioFragmentButtonRender(private val composeView: ComposeView) {

    fun render(openAudioFragmentButtonState: OpenAudioFragmentButtonState) {
        when (openAudioFragmentButtonState) {
            // Hiding keeps the previous content; the next visible state overwrites it.
            OpenAudioFragmentButtonState.None -> composeView.gone()
            OpenAudioFragmentButtonState.Paused -> {
                composeView.setContent {
                    PlayButton(onClick = {})
                }
                composeView.visible()
            }

            OpenAudioFragmentButtonState.Playing -> {
                composeView.setContent {
                    PauseButton(onClick = {})
                }
                composeView.visible()
            }

            OpenAudioFragmentButtonState.Loading -> {
                composeView.setContent {
                    LoadingButton(onClick = {})
                }
                composeView.visible()
            }
        }
    }
}
