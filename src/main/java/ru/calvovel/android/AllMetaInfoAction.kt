/*
 * Wraps a book id in a callable that, given a navigation host and context, pushes the all-metadata
 * bottom sheet for that book as a dialog.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.AllMetaInfoBottomSheetFragment
import ru.calvovel.android.core.navigator.BaseNavigation

class AllMetaInfoAction(
    private val bookId: Long
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigation.pushDialogFragment(
            AllMetaInfoBottomSheetFragment.newInstance(bookId)
        )
    }

}
