/*
 * Receives pairs of a section and a loaded flag and forwards both to the fragment's main-section
 * handler.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection

class HomepageFragmentObserveStateInlinedObserveDefaultClosure2(private val fragment: HomepageFragment) : FlowCollector<Pair<HomepageSection?, Boolean>> {

    override suspend fun emit(value: Pair<HomepageSection?, Boolean>) {
        // The first element is the section, which may be null, and the second is the loaded flag.
        val (section, isLoaded) = value
        fragment.handleMainSection(section, isLoaded)
    }
}
