/*
 * Shows a clickable privacy checkbox row and reports its checked state through resultCallback. The
 * starting state comes from the theme's privacy control type. Each click toggles and reports the
 * state, and a launch effect reports a box that starts checked.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable

object FeedbackPrivacyCheckComponent {
    @Composable
    @UiComposable
    fun render(resultCallback: (Boolean) -> Unit) {
        val theme = LocalTheme.current
        // Without privacy settings in the theme, nothing is composed and the callback is never
        // called.
        val privacy = theme.privacy() ?: return
        val stateUpdater = { value: Boolean ->
            resultCallback(value)
        }
        val isCheckEnabled = privacy.type == ControlType.CheckboxEnabled
        // Keyed on resultCallback, so a new callback resets the state to the theme default.
        val state = remember(resultCallback) { mutableStateOf(isCheckEnabled) }
        val compositeCallback = remember(resultCallback) { StateUpdateCallback(state, stateUpdater) }
        // Registers the state and callback with the provider under the theme title's string form.
        LocalStateProvider.current.bind(theme.title.toString(), compositeCallback)

        val clickCallback = remember(resultCallback) {
            {
                state.value = !state.value
                resultCallback(state.value)
            }
        }

        LaunchedEffect(resultCallback) {
            if (privacy.type == ControlType.CheckboxEnabled) {
                resultCallback(state.value)
            }
        }

        Row(Modifier.clickable(onClick = clickCallback), verticalAlignment = Alignment.CenterVertically) {
            PrivacyCheckIcon(state)
            FeedbackPrivacyTextDeclaration()
        }
    }
}
