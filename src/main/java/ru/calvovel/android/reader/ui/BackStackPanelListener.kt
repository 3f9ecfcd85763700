/*
 * Restores the reader's toolbar icons and interface when the fragment back stack becomes empty,
 * unless the sliding-up panel is anchored or expanded.
 */
package ru.calvovel.android.reader.ui

import androidx.fragment.app.FragmentManager

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class BackStackPanelListener(private val fragmentManager: FragmentManager,
                             private val activity: ReaderViewActivity,
                             private val presenter: ReaderPresenter) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // A missing panel layout gives a null state, which matches neither ANCHORED nor EXPANDED,
        // so the interface is still restored.
        if (fragmentManager.backStackEntryCount == 0 && activity.mSlidingUpPaneLayout?.panelState != SlidingUpPanelLayout.PanelState.ANCHORED &&
            activity.mSlidingUpPaneLayout?.panelState != SlidingUpPanelLayout.PanelState.EXPANDED) {
            activity.updateToolbarIcons(presenter.bookStyle)
            presenter.showInterface()
        }
    }

}
