package ru.calvovel.android.di.provider

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment

class GenreListClickAction(
    private val genre: BaseGenre,
    private val listeners: BookListListenersImpl,
    private val filterList: List<Filter>?,
    private val filterMap: Map<String, List<Group>>?,
) : (BaseNavigation) -> Unit {
    override fun invoke(navigation: BaseNavigation): Unit = with(listeners) {
        // A leaf genre opens its book list directly; a genre with children opens the genre screen
        // instead.
        if (!genre.hasChildren) {
            foundationBookListLauncher.launch(
                ArtListUrlData.GenreArtsUrl(genre.baseArtListUrl),
                genre.title,
                "GENRE_LIST",
                LocalListContentType.GenreArts(
                    genreTitle = genre.title,
                    genreId = genre.id
                ),
                navigation,
                null
            )
        } else {
            // artType comes from the listeners through the with receiver.
            navigation.pushFragment(
                GenreBooksFragment.Companion.newInstance(
                    genre.id,
                    artType,
                    GenreViewTab.BOOKS,
                    filterList,
                    filterMap,
                    genre.title,
                    sortNames = emptyList()
                )
            )
        }
    }
}
