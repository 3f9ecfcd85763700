/*
 * Builds the home page tab list by fetching tabs from HomePageRepository. On success it adds a
 * genre tab titled from string resources, placed according to the app configuration's read-free
 * flag. After that it starts the application data sync and returns the result.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.dataloader.ApplicationDataLoader
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.domain.models.GenreTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.repository.HomePageRepository
import ru.calvovel.android.strings.R

open class GetHomePageTabsUseCase(
    private val repository: HomePageRepository,
    private val resourceProvider: ResourceProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val applicationDataLoader: ApplicationDataLoader
) {

    open suspend operator fun invoke() = loadTabs()

    private suspend fun loadTabs(): Either<NetworkFailure, List<HomeTab>> {
        val result = repository.getTabs()
        // map runs only on the success side, so a NetworkFailure passes through untouched and gets
        // no genre tab. For example, [A, B] becomes [A, B, genre] when read-free and [genre, A, B]
        // otherwise.
        val getTabs = result.map {
            val tabs = it.toMutableList()
            // The genre tab goes last for read-free builds, first otherwise
            if (appConfigurationProvider.appConfiguration.isReadFree) {
                tabs.add(GenreTab("genre", resourceProvider.getString(R.string.nav_drawer_title_genre)))
            } else {
                tabs.add(0, GenreTab("genre", resourceProvider.getString(R.string.nav_drawer_title_genre)))
            }
            tabs
        }
        // Sync starts whether the fetch succeeded or failed, and only after the list is built.
        applicationDataLoader.startSync()
        return getTabs
    }
}
