/*
 * Produces the local-genres entry for the genres list, or null when the app configuration reports
 * isReadFree. Callers must handle an absent item.
 */
package ru.calvovel.android.genres.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem

class GetLocalGenresUseCase(
    private val genresDependencyProvider: GenresDependencyProvider,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(): GenresListItem.LocalGenreItem? {
        if (appConfigurationProvider.appConfiguration.isReadFree()) return null
        // The genre is a default-constructed GenreDomain. The local genres are fetched from the
        // dependency provider on each call.
        return GenresListItem.LocalGenreItem(GenreDomain(), genresDependencyProvider.getLocalGenres())
    }
}
