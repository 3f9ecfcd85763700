/*
 * Builds the optional local-genres entry for the genres list. When the app configuration has
 * isReadFree set, it returns nothing; otherwise it returns an item holding a default GenreDomain,
 * the provider's local genres and the draft rebranding flag.
 */
package ru.calvovel.android.genres.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem

class GetLocalGenresScenario(
    private val genresDependencyProvider: GenresDependencyProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) {
    operator fun invoke() : GenresListItem.LocalGenreItem? {
        return if (appConfigurationProvider.appConfiguration.isReadFree) {
            null
        } else {
            // The GenreDomain uses only default arguments, so only the local genre list and the
            // rebranding flag differ between calls.
            GenresListItem.LocalGenreItem(
                GenreDomain(),
                genresDependencyProvider.getLocalGenres(),
                isDraftRebrandingEnabledUseCase.invoke()
            )
        }
    }
}
