/*
 * Supplies the genre module with locally defined genres: free, authors, draft and an optional
 * partner collection. Titles come from string resources through the current activity, or the
 * application context when none is available, and the draft title switches to the
 * books-in-progress string when the draft rebranding use case returns true.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.models.genre.AuthorsGenre
import ru.calvovel.android.models.genre.DraftGenre
import ru.calvovel.android.models.genre.FreeGenre
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.providers.CurrentActivityProvider

class GenreDependencyProviderImpl(
    private val partnerHelper: PartnerHelper,
    private val currentActivityProvider: CurrentActivityProvider,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase
) : GenresDependencyProvider {

    override fun getLocalGenres(): List<BaseGenre> {
        val context = currentActivityProvider.currentActivityOrApplicationContext()
        // listOfNotNull drops the partner entry when it is null, so the result holds three genres,
        // or four when the partner has a collection.
        return listOfNotNull(
            FreeGenre(context.getString(R.string.store_item_free_genre)),
            AuthorsGenre(context.getString(R.string.store_item_authors_genre)),
            DraftGenre(context.getString(
                if (isDraftRebrandingEnabledUseCase()) R.string.books_in_progress
                else R.string.store_item_draft_genre
            )),
            partnerHelper.let {
                // return@let leaves only the let lambda, making the collection its result; without
                // a collection the lambda falls through to null.
                if (it.getPartner().hasCollection()) return@let it.getPartner().getCollection()
                null
            }
        )
    }
}
