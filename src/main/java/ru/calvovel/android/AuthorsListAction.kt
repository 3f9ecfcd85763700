/*
 * Pushes a full-screen placeholder that hosts the authors list fragment for a book. The
 * placeholder is built from the fragment class, its argument bundle, a back icon and a toolbar
 * title.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.AuthorsListFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

class AuthorsListAction(
    private val bookId: Long,
    private val authorsCount: Int?,
    private val title: String?,
    private val source: SourceInternal
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // When no title was given, the toolbar falls back to the localized book card authors
        // string read through the supplied context, so that context must be able to resolve app
        // resources.
        navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(
            AuthorsListFragment::class.java,
            AuthorsListFragment.getArguments(bookId, authorsCount, source),
            ru.calvovel.android.audio.R.drawable.ic_ab_back,
            title ?: context.getString(ru.calvovel.android.audio.R.string.book_card_authors)
        ))
    }

}
