/*
 * Runnable that, when shouldScroll is true, moves the section fragment's RecyclerView back to its
 * first item; with false it does nothing. It reads the fragment's binding when run, not when
 * built. If the view is gone by then, it just returns.
 */
package ru.calvovel.android.user.mybooks.presentation.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.user.mybooks.databinding.FragmentSectionBinding;

public final class SectionScrollToTop implements Runnable {

    public final boolean shouldScroll;

    public final SectionFragment fragment;

    public SectionScrollToTop(boolean shouldScroll, SectionFragment fragment) {
        this.shouldScroll = shouldScroll;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.shouldScroll) {
            // Each nullable step (the binding, the recycler and its layout manager) ends the run
            // without scrolling when it is null.
            FragmentSectionBinding fragmentSectionBinding = this.fragment._binding;
            if (fragmentSectionBinding != null) {
                RecyclerView recycler = fragmentSectionBinding.recyclerSection;
                if (recycler != null) {
                    RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                    if (layoutManager != null) {
                        // For a LinearLayoutManager, offset 0 aligns item 0's top with the list's
                        // top edge. Plain scrollToPosition only makes sure the item becomes
                        // visible.
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                            return;
                        } else {
                            layoutManager.scrollToPosition(0);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        SectionFragment.Companion companion = SectionFragment.Companion;
    }
}
