package ru.calvovel.android.di.genre

import androidx.fragment.app.Fragment
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.genres.model.GenreFragmentProvider
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.genres.model.GenreViewTabParams
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListUiDefaultArgs

/**
 * Builds the fragment of each genre screen tab: the genre's book list, its sub-genres, or the main
 * genre's content blocks.
 */
internal class GenreFragmentProviderImpl : GenreFragmentProvider {
    override fun newInstanceAction(params: GenreViewTabParams): Fragment {
        val genre = params.genre
        return when (params.tab) {
            // The deeplink's extra queries are passed as the list's facets; the content type
            // carries the genre's name and id, as in the genre's plain book list.
            GenreViewTab.BOOKS -> FilterableBooksListFragment.newInstance(
                name = null,
                artListUrlData = ArtListUrlData.GenreArtsUrl(genre.baseArtListUrl, params.extraArtQueriesFromDeeplink),
                contentType = LocalListContentType.GenreArts(
                    genreName = genre.title,
                    genreId = genre.id
                ),
                filterableBooksListUiDefaultArgs = FilterableBooksListUiDefaultArgs(
                    showSorting = true,
                    sortingUiType = "TEXT",
                    isSwipeRefreshEnabled = true
                ),
                sourceInternalHistory = params.sourceInternalHistory
            )
            GenreViewTab.SUB_GENRE -> SubGenresListFragment.newInstance(
                genreId = genre.id,
                aType = params.aType,
                subgenreList = params.subgenreList,
                requiredParams = params.requiredParams
            )
            GenreViewTab.MAIN_GENRE -> ContentBlockListGenreFragment.newInstance(
                genreId = genre.id,
                genreTitle = genre.title,
                subgenreList = params.subgenreList,
                requiredParams = params.requiredParams
            )
        }
    }
}
