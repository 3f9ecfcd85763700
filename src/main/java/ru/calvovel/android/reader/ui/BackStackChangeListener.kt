/*
 * Refreshes the toolbar icons for the presenter's book style and shows the reader interface again
 * once the fragment back stack becomes empty.
 */
package ru.calvovel.android.reader.ui

import androidx.fragment.app.FragmentManager
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class BackStackChangeListener(
    val fragmentManager: FragmentManager,
    val activity: ReaderViewActivity,
    val presenter: ReaderPresenter,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Any count above zero means fragments remain, so nothing changes.
        if (fragmentManager.backStackEntryCount == 0) {
            val readerPresenter = presenter
            val bookStyle = readerPresenter.bookStyle
            activity.updateToolbarIcons(bookStyle)
            readerPresenter.showInterface()
        }
    }
}
