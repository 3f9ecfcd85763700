/*
 * Turns languages-screen events into navigation: a send-result event publishes its result through
 * the host fragment's parent manager, then closes the screen, and all other events are ignored.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class FilterLanguagesResultCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<LanguagesEvents> {
    override suspend fun emit(value: LanguagesEvents) {
        if (value is LanguagesEvents.SendLanguagesResult) {
            // The same string is both request key and bundle key, so listeners read the bundle
            // under it.
            navigator.hostFragment.parentFragmentManager.setFragmentResult(
                "RESULT_KEY_FILTER_LANGUAGES",
                bundleOf("RESULT_KEY_FILTER_LANGUAGES" to value.result)
            )
            navigator.popBackStackOrClose()
        }
    }
}
