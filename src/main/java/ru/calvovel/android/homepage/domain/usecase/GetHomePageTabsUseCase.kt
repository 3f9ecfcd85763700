/*
 * Fetches the home tabs from the repository and adds a localized genre tab to a successful list. A
 * network failure is passed back untouched. The app configuration decides which end of the list
 * gets the genre tab.
 */
package ru.calvovel.android.homepage.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.homepage.R
import ru.calvovel.android.homepage.domain.repository.HomePageRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.domain.models.GenreTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

open class GetHomePageTabsUseCase (
    private val repository: HomePageRepository,
    private val resourceProvider: ResourceProvider,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    open suspend operator fun invoke(): Either<NetworkFailure, List<HomeTab>> = fetchTabs()

    /**
     * The Left branch returns the repository's result object itself, so the caller receives that
     * same failure.
     */
    private suspend fun fetchTabs(): Either<NetworkFailure, List<HomeTab>> = when (val tabs = repository.getTabs()) {
        is Either.Left -> tabs
        is Either.Right -> {
            val tabList = tabs.value
            val isRf = appConfigurationProvider.appConfiguration.isReadFree()
            // The genre tab goes last in the read-free app and first otherwise
            val list = if(isRf) {
                // For a read-free configuration and tabs [a, b] the result is [a, b, genre].
                // Otherwise it is [genre, a, b]. The title is read from string resources on every
                // call.
                tabList + listOf(GenreTab("genre", resourceProvider.getString(R.string.nav_drawer_title_genre)))
            } else {
                listOf(GenreTab("genre", resourceProvider.getString(R.string.nav_drawer_title_genre))) + tabList
            }
            // An empty repository list still yields one tab, the genre tab.
            Either.Right(list)
        }
    }
}
