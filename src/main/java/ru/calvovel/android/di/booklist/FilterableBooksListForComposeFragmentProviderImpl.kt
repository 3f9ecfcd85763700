/*
 * Supplies a compose book-list host with the FilterableBooksListForComposeFragment class and the
 * argument bundle that fragment is created with.
 */
package ru.calvovel.android.di.booklist

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.calvovel.android.booklist.ui.provider.FilterableBookListArgs
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListForComposeFragment
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListUiDefaultArgs

class FilterableBooksListForComposeFragmentProviderImpl :
    FilterableBooksListForComposeFragmentProvider {
    override fun <T : Fragment> getFilterableAuthorBooksListForComposeFragment(): Class<T>? {
        // Generics are erased at runtime, so this cast succeeds for whatever T the caller picks,
        // and the returned value is never null.
        @Suppress("UNCHECKED_CAST")
        return FilterableBooksListForComposeFragment::class.java as Class<T>?
    }

    override fun getFragmentArguments(
        filterableBookListArgs: FilterableBookListArgs,
        sourceInternalHistory: SourceInternalHistory?,
        scopeId: String
    ): Bundle {
        // List name, URL data and content type pass through from the args unchanged. The UI
        // defaults are fixed apart from scopeId, so every list opened this way gets the same two
        // false flags and the "ICON" value.
        return FilterableBooksListForComposeFragment.getArguments(
            filterableBookListArgs.listName,
            filterableBookListArgs.artListUrlData,
            filterableBookListArgs.contentType,
            FilterableBooksListUiDefaultArgs(false, "ICON", false, scopeId),
            sourceInternalHistory
        )
    }
}
