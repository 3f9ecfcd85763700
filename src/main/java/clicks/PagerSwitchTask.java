/*
 * Runnable that moves a ViewPager2 to the page index fixed at construction, so the switch can be
 * posted to run later.
 */
package clicks;

import androidx.viewpager2.widget.ViewPager2;

import ru.calvovel.android.bookcard.presentation.ui.recycler.header.HeaderViewHolder;

public final class PagerSwitchTask implements Runnable {
    public final ViewPager2 pager;
    public final int position;

    public PagerSwitchTask(ViewPager2 viewPager2, int i) {
        this.pager = viewPager2;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = HeaderViewHolder.$stable;
        // Passing false skips smooth scrolling, so the page changes at once with no animation.
        pager.setCurrentItem(this.position, false);
    }
}
