/*
 * Opens the other-versions list for a book inside a FullScreenPlaceholderFragment, which receives
 * the inner fragment class, its arguments, a back icon and a title.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenOtherBookVersionsAction(
    private val bookId: Long,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The title is read from resources through the passed context at invoke time, not when the
        // action is built.
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                OtherBookVersionsFragment::class.java,
                OtherBookVersionsFragment.getArguments(bookId),
                R.drawable.ic_ab_back,
                context.getString(R.string.book_card_other_book_verions),
            )
        )
    }
}
