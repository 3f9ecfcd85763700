/*
 * Opens a genre in one of two ways, chosen by whether it has children: a leaf genre launches its
 * art list directly through the navigator's foundation list launcher with the passed navigation,
 * while a parent genre pushes a genre books fragment on the chosen tab.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.genres.model.toGenreViewTab
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment

class OpenGenreAction(
    private val genre: BaseGenre,
    private val navigator: AppNavigatorImpl,
    private val tab: GenreFragmentTab,
): (BaseNavigation, Context) -> Unit by { navigation, _ ->
    if (genre.hasChildren.not()) {
        // In the leaf case the list carries a genre-arts content type built from the genre's title
        // and id, and it gets no list name and no source history.
        navigator.foundationBookListLauncher.launch(
            url = ArtListUrlData.GenreArtsUrl(genre.baseArtListUrl),
            title = genre.title,
            listName = null,
            contentType = LocalListContentType.GenreArts(
                genreName = genre.title,
                genreId = genre.id
            ),
            navigation = navigation,
            sourceInternalHistory = null
        )
    } else {
        // In the parent case the fragment starts with empty lists and map, uses the app type from
        // getATypeForApp and maps the tab to its view tab.
        navigation.pushFragment(
            GenreBooksFragment.newInstance(
                genre.id,
                LitresApp.getATypeForApp(),
                tab.toGenreViewTab(),
                emptyList(),
                emptyMap(),
                genre.title,
                emptyList()
            )
        )
    }
}
