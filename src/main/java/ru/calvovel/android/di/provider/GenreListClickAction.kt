/*
 * Handles a click on a genre in a genre list. A leaf genre opens its book list through the
 * listener's launcher. A genre with children pushes a GenreBooksFragment on the BOOKS tab, passing
 * along the child genres and the arGenre map.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment

class GenreListClickAction(
    private val genre: BaseGenre,
    private val listener: BookListListenersImpl,
    private val childGenreList: List<GenreDomain>,
    private val arGenre: Map<String, List<String>>,
) : (BaseNavigation) -> Unit {
    override fun invoke(navigation: BaseNavigation): Unit = with(listener) {
        // A genre without children has nothing to drill into, so its books are listed directly.
        if (!genre.hasChildren) {
            // The list URL is built from baseArtListUrl, and the content type records the genre's
            // title and id, with "GENRE_LIST" as the label.
            foundationBookListLauncher.launch(
                ArtListUrlData.GenreArtsUrl(genre.baseArtListUrl),
                genre.title,
                "GENRE_LIST",
                LocalListContentType.GenreArts(
                    genreName = genre.title,
                    genreId = genre.id
                ),
                navigation,
                null
            )
        } else {
            // aType comes from the listener through the with receiver.
            navigation.pushFragment(
                GenreBooksFragment.Companion.newInstance(
                    genre.id,
                    aType,
                    GenreViewTab.BOOKS,
                    childGenreList,
                    arGenre,
                    genre.title,
                )
            )
        }
    }
}
