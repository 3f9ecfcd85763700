/*
 * Smoothly scrolls the section fragment's list back to its first item when run, but only if the
 * flag given at construction is true; otherwise running it does nothing.
 */
package ru.calvovel.android.user.mybooks.presentation.ui;

public final class SectionFragmentScrollToTopRunnable implements Runnable {
    public final boolean scrollToTop;
    public final SectionFragment sectionFragment;

    public SectionFragmentScrollToTopRunnable(boolean scrollToTop, SectionFragment sectionFragment) {
        this.scrollToTop = scrollToTop;
        this.sectionFragment = sectionFragment;
    }

    @Override
    public final void run() {
        SectionFragment.Companion companion = SectionFragment.Companion;
        if (this.scrollToTop) {
            this.sectionFragment.requireBinding().recyclerSection.smoothScrollToPosition(0);
        }
    }
}
