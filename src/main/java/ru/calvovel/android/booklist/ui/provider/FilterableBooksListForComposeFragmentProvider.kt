/*
 * Gives a caller a fragment class for a filterable book list and the argument Bundle to pass to
 * it, without depending on the implementation that builds either.
 */
package ru.calvovel.android.booklist.ui.provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

interface FilterableBooksListForComposeFragmentProvider {
    fun <T : Fragment> getFilterableAuthorBooksListForComposeFragment(): Class<T>?

    fun getFragmentArguments(
        filterableBookListArgs: FilterableBookListArgs,
        sourceInternalHistory: SourceInternalHistory?,
        scopeId: String,
    ): Bundle
}
