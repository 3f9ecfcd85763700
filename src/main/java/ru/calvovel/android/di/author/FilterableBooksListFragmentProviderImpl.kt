/*
 * Supplies the author feature with the FilterableBooksListFragment class and an argument bundle
 * that makes that fragment list the books of a single author.
 */
package ru.calvovel.android.di.author

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.calvovel.android.author.di.FilterableBooksListFragmentProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListUiDefaultArgs
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment

class FilterableBooksListFragmentProviderImpl : FilterableBooksListFragmentProvider {

    /**
     * The cast cannot be checked at run time because of type erasure, so the caller's choice of T
     * decides the returned class type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment?> getFilterableBooksListFragment(): Class<T>? {
        return FilterableBooksListFragment::class.java as Class<T>
    }

    override fun getFragmentArguments(authorId: String): Bundle {
        // The same authorId builds both the remote URL data and the local content type; the UI
        // defaults are false, "ICON" and false, and no internal history source is passed.
        return FilterableBooksListFragment.getArguments(
            AUTHOR_BOOKS_TITLE,
            ArtListUrlData.AuthorArtsUrl(authorId),
            LocalListContentType.PersonArts(authorId),
            FilterableBooksListUiDefaultArgs(false, "ICON", false),
            sourceInternalHistory = null
        )
    }

    private companion object {
        const val AUTHOR_BOOKS_TITLE = "AuthorBooks"
    }
}
