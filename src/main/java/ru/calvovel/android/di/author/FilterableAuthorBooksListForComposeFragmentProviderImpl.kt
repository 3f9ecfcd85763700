/*
 * Supplies the author-books list screen through the provider interface. One method returns the
 * fragment class to instantiate, and the other builds the argument bundle that fragment reads. The
 * calls share no state.
 */
package ru.calvovel.android.di.author

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.calvovel.android.author.di.FilterableAuthorBooksListForComposeFragmentProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableAuthorBooksListForComposeFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListArgs

class FilterableAuthorBooksListForComposeFragmentProviderImpl :
    FilterableAuthorBooksListForComposeFragmentProvider {
    /**
     * Always returns the same concrete class, unchecked-cast to whatever T the caller asks for,
     * and never null here.
     */
    override fun <T : Fragment?> getFilterableAuthorBooksListForComposeFragment(): Class<T>? {
        return FilterableAuthorBooksListForComposeFragment::class.java as Class<T>
    }

    /**
     * The author id keys both the remote source and the local content type, so both lists point at
     * one author. Deeplink queries and history pass through unchanged.
     */
    override fun getFragmentArguments(
        authorId: String,
        extraDataFromDeeplinkArgs: ExtraDataFromDeeplinkArgs,
        scopeId: String
    ): Bundle {
        return FilterableAuthorBooksListForComposeFragment.getArguments(
            title = "AuthorBooks",
            source = ArtListUrlData.AuthorArtsUrl(
                authorId,
                extraDataFromDeeplinkArgs.queries
            ),
            localListContentType = LocalListContentType.PersonArts(authorId),
            filterableBooksListArgs = FilterableBooksListArgs(
                false,
                showSwitchContentType = false,
                nameForLog = "ICON",
                scopeId = scopeId
            ),
            forwardSourceInternalHistory = extraDataFromDeeplinkArgs.sourceInternalHistory
        )
    }
}
