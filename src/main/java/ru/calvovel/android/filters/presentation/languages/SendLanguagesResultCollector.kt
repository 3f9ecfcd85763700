/*
 * Reacts to language screen events by publishing the selection as a fragment result.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

// Hands the chosen languages back to the calling fragment and closes the screen.
internal class SendLanguagesResultCollector(private val navigator: ComposeFeatureNavigator) :
    FlowCollector<LanguagesEvents> {

    override suspend fun emit(value: LanguagesEvents) {
        // Any other event type is ignored.
        if (value is LanguagesEvents.SendLanguagesResult) {
            // The same string is both the request key and the bundle key, so the listener must
            // read the value under it.
            navigator.hostFragment.parentFragmentManager.setFragmentResult(
                "RESULT_KEY_FILTER_LANGUAGES",
                bundleOf("RESULT_KEY_FILTER_LANGUAGES" to value.result)
            )
            // Closes only after the result is set.
            navigator.popBackStackOrClose()
        }
    }
}
