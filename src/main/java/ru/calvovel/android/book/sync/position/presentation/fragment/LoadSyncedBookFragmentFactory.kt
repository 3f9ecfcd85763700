/*
 * Lets callers create the load dialog as a plain BaseDialogFragment by delegating to the
 * fragment's own newInstance.
 */
package ru.calvovel.android.book.sync.position.presentation.fragment

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.models.analytic.SourceInternal

object LoadSyncedBookFragmentFactory {

    fun newInstance(bookId: Long, sourceInternal: SourceInternal): BaseDialogFragment =
        LoadSyncedBookFragment.newInstance(bookId, sourceInternal)
}
