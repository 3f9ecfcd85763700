/*
 * Picks the open button for a book tile by checking rules in order, and the first match wins.
 * Unavailable books the user doesn't own offer similar titles. The Listen configuration hides the
 * button for non-audio books. Podcasts on my-books screens hide it. Free audio gives Listen. Free
 * non-audio books, and fully free drafts on my-books screens, give Read.
 */
package ru.calvovel.android.tiles.viewholder.mapper.open

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.ext.isAvailableToRead
import ru.calvovel.android.tiles.viewholder.mapper.screenTypesForMyBooks
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal class  DefaultOpenButtonStateMapperImpl(
    private val appConfigurationProvider: AppConfigurationProvider
) : OpenButtonStateMapper {
    override fun map(
        bookInfo: BookInfoDomain,
        tilesActionScreen: TilesActionScreen?
    ): OpenButtonState {
        // Whether a book is free to read depends on the current app configuration as well as on
        // the book.
        val freeToRead = bookInfo.isAvailableToRead(appConfigurationProvider.appConfiguration)
        val isPodcastOnMyBooks =
            screenTypesForMyBooks.contains(tilesActionScreen) && bookInfo.isPodcast

        return when {
            !bookInfo.isAvailable && !bookInfo.isMine -> OpenButtonState.OpenSimilarArtsList

            appConfigurationProvider.appConfiguration == AppConfiguration.Listen && !bookInfo.isAnyAudio -> OpenButtonState.None

            isPodcastOnMyBooks -> OpenButtonState.None

            freeToRead && bookInfo.isAnyAudio -> OpenButtonState.Listen

            // Fully free drafts on "my books" screens can be read even when not otherwise available
            freeToRead || screenTypesForMyBooks.contains(tilesActionScreen) && bookInfo.isDraftFullFree && !bookInfo.isAnyAudio -> OpenButtonState.Read


            // Here neither Read rule matched, so freeToRead is false and the button is hidden.
            !freeToRead -> OpenButtonState.None
            else -> OpenButtonState.None
        }
    }
}
