package ru.calvovel.android.ui.bookcard.book

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Toolbar navigation of the book card: leaves the card as the back button does.
 */
internal class NavigationClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/**
 * A tap on the cover opens the full-screen cover.
 */
internal class CoverClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getPresenter().onImageClick()
    }
}

/**
 * Posted so the sticky container is set up after the action row has been laid out.
 */
internal class StickyBottomSetupRunnable(private val fragment: BookFragment) : Runnable {
    override fun run() {
        fragment.updateStickyBottomContainer()
    }
}

/**
 * Posted after the pager has switched to the about page, so its rating block can be scrolled to.
 */
internal class RatingScrollRunnable(private val fragment: BookFragment) : Runnable {
    override fun run() {
        fragment.pagerAdapter?.scrollToRating()
    }
}

/**
 * Shows the download progress once the card is visible; hideDownloadProgress undoes both parts.
 */
internal class DownloadProgressRunnable(private val fragment: BookFragment) : Runnable {
    override fun run() {
        fragment.adapter.showDownloadingProgress()
        fragment.binding?.bookToolbarButton?.showLoading()
    }
}

/**
 * Cancel in the take-by-subscription dialog: closes it without taking the book.
 */
internal class CancelGiveClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
    }
}

/**
 * The close icon of the take-by-subscription dialog: closes it without taking the book.
 */
internal class CloseGiveClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
    }
}

/**
 * Confirm in the take-by-subscription dialog: closes it and takes the book by the subscription.
 */
internal class ApplyGiveClickListener(private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
        fragment.getPresenter().onApplyGetByBelverexClick()
    }
}

/**
 * Tab titles of the book pager, one string resource per page.
 */
internal class TabTitleStrategy(private val titles: Array<Int>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(titles[position])
    }
}
