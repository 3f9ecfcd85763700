/*
 * Creates the fragments that the homepage shows for its tabs. Editor's choice and genre tabs get
 * fixed fragment types, and URL tabs get a list fragment chosen by the shape of the URL. Every
 * method builds a new fragment on each call.
 */
package ru.calvovel.android.di.homepage

import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.genres.presentation.genreslist.GenresListFragment
import ru.calvovel.android.homepage.di.HomepageFragmentProvider
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListUiDefaultArgs
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListFragment

internal class HomepageFragmentProviderImpl : HomepageFragmentProvider {
    override fun createEditorChoice(): BaseFragment {
        return EditorsChoiceBookListFragment()
    }

    override fun createGenreFragment(): BaseFragment {
        return GenresListFragment()
    }

    override fun createListFragment(
        url: String,
        tabName: String,
        tabTitle: String,
    ): BaseFragment {
        // This is a plain, case-sensitive substring match anywhere in the URL. For example,
        // /catalog/facets?x goes to the filterable list and /catalog/new goes to the plain list.
        return if (url.contains(FILTERS_URL_KEY)) {
            // Filterable tabs get sorting with the TEXT UI type and swipe-to-refresh; both
            // branches convert the URL with toCommonArtsUrl.
            FilterableBooksListFragment.newInstance(
                name = tabName,
                artListUrlData = url.toCommonArtsUrl(),
                contentType = LocalListContentType.Vitrina(
                    tabName = tabName,
                    tabTitle = tabTitle
                ),
                filterableBooksListUiDefaultArgs = FilterableBooksListUiDefaultArgs(
                    showSorting = true,
                    sortingUiType = "TEXT",
                    isSwipeRefreshEnabled = true
                )
            )
        } else {
            // The plain list gets only the name, the converted URL and the Vitrina content type,
            // with no sorting or refresh arguments.
            BooksListFragment.newInstance(
                tabName,
                url.toCommonArtsUrl(),
                contentType = LocalListContentType.Vitrina(tabName, tabTitle)
            )
        }
    }

    private companion object {
        private const val FILTERS_URL_KEY = "/facets"
    }
}
