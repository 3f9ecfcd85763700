/*
 * Opens the quotes list of a book inside a full-screen placeholder with a back icon and the
 * localized quotes title.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

internal class QuotesListAction(
    private val bookId: Long,
    private val quoteText: String?,
    private val isOwnQuotes: Boolean,
    private val source: SourceInternal
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The optional quote text, the own-quotes flag and the analytics source travel only in the
        // fragment arguments. The toolbar title is always the fixed quotes string, resolved
        // through the given context, with no caller-supplied override.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                QuotesListFragment::class.java,
                QuotesListFragment.getArguments(bookId, quoteText, isOwnQuotes, source),
                ru.calvovel.android.audio.R.drawable.ic_ab_back,
                context.getString(ru.calvovel.android.audio.R.string.book_card_quotes_title)
            )
        )
    }
}
