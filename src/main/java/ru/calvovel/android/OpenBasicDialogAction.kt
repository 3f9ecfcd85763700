/*
 * Holds the arguments for a BasicDialog and, when invoked, pushes a new instance as a dialog
 * fragment through the given navigation.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.di.BasicDialogCallbackListener
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.dialog.BasicDialog

internal class OpenBasicDialogAction(
    private val cancelable: Boolean,
    private val titleRes: Int?,
    private val messageRes: Int?,
    private val positiveRes: Int?,
    private val negativeRes: Int?,
    private val listener: BasicDialogCallbackListener,
    private val requestId: Long
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(
        navigation: BaseNavigation,
        context: Context
    ) {
        // Names change on the way: cancelable decides whether a negative button exists, titleRes
        // and messageRes become the main and secondary titles, and requestId is passed as bookId.
        navigation.pushDialogFragment(
            BasicDialog.newInstance(
                hasNegativeButton = cancelable,
                textPositiveNeutralButton = positiveRes,
                textNegativeButton = negativeRes,
                textMainTitle = titleRes,
                textSecondaryTitle = messageRes,
                basicDialogCallbackListener = listener,
                bookId = requestId
            )
        )
    }
}
