/*
 * Supplies a fragment class and its argument bundle for an author's filterable books list.
 */
package ru.calvovel.android.author.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs

interface FilterableAuthorBooksListForComposeFragmentProvider {
    /**
     * The caller chooses T; a null result means no fragment class is provided.
     */
    fun <T : Fragment> getFilterableAuthorBooksListForComposeFragment(): Class<T>?
    fun getFragmentArguments(
        authorId: String,
        extraDataFromDeeplinkArgs: ExtraDataFromDeeplinkArgs,
        scopeId: String
    ): Bundle
}
