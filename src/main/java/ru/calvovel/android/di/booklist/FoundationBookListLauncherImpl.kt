/*
 * Opens a book list as a full-screen placeholder that hosts either the filterable or the plain
 * list fragment, then pushes that placeholder onto the given navigation stack.
 */
package ru.calvovel.android.di.booklist

import androidx.core.os.bundleOf
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

class FoundationBookListLauncherImpl : FoundationBookListLauncher {
    override fun launch(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType,
        navigation: BaseNavigation,
        sourceInternalHistory: SourceInternalHistory?
    ) {
        // A FacetedUrl selects FilterableBooksListFragment, and any other ArtListUrlData selects
        // BooksListFragment. Both get the same bundle, and its keys are written out here as
        // literals. A null listName or sourceInternalHistory is stored as a null entry. The back
        // icon and title go to the placeholder.
        val fragment =
          FullScreenPlaceholderFragment.newInstance(
            if (url is FacetedUrl) FilterableBooksListFragment::class.java else BooksListFragment::class.java,
                bundleOf(
                    "ARG_URL_LIST_BOOK_ITEM" to url,
                    "ARG_NAME_LIST_BOOK_ITEM" to listName,
                    "ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM" to contentType,
                    "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY" to sourceInternalHistory
                ), R.drawable.ic_ab_back, title
            )
        // Pushing is the only side effect; nothing is returned to the caller.
        navigation.pushFragment(fragment)
    }
}
