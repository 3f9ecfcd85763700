/*
 * Routes filter screens. The full filter list is pushed as a FiltersFragment onto the current
 * activity, while the language filter opens as a Compose screen through AppNavigator.
 */
package ru.calvovel.android.di.navigator

import android.content.Context

import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment
import ru.calvovel.android.providers.CurrentActivityProvider

internal class FiltersNavigatorImpl(
    private val currentActivityProvider: CurrentActivityProvider,
    private val appNavigator: AppNavigator,
) : FiltersNavigator {
    override fun openFilters(url: String, facetsList: FacetsList, sourceInternal: String) {
        // Extension lambda that receives the activity both as its receiver and as the Context
        // argument.
        val action: BaseNavigation.(Context) -> Unit = {
            pushFragment(FiltersFragment.newInstance(url, facetsList, sourceInternal))
        }

        // Only a BaseNavigation activity is used, and the push is posted with runOnUiThread, so
        // callers may be off the main thread; a null or other activity makes the call a no-op.
        when (val activity = currentActivityProvider.provide()) {
            is BaseNavigation -> activity.runOnUiThread { action(activity, activity) }
        }
    }

    override fun openLanguageFilters(languages: List<FacetData>, title: String) {
        appNavigator.openComposeScreen(
            ComposeScreen.FilterLanguages(filterLanguagesArgs = FilterLanguagesArgs(languages, title)),
        )
    }
}
