/*
 * Opens the pager page for a given view id after saving its position as the tablet index. The
 * bonus tab is shown in the content area, and every other tab is pushed onto the fragment stack.
 */
package ru.calvovel.android.profile.presentation.profile;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreHostFragment;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.models.DisplayBreakpoint;
import ru.calvovel.android.profile.R;

// ProfileTabOpener — opens a content tab
public final class ProfileTabOpener implements Runnable {
    public final ProfileFragment fragment;
    public final int tabIndex;
    public ProfileTabOpener(ProfileFragment fragment, int tabIndex) { this.fragment = fragment; this.tabIndex = tabIndex; }
    @Override
    public void run() {
        // The index is saved before the context check, so it is stored even when nothing opens.
        int position = fragment.pagerAdapter.indexOfViewId(tabIndex);
        fragment.saveTabletIndex(position);
        if (fragment.getContext() == null) return;
        CharSequence name = fragment.pagerAdapter.getPageTitle(position);
        // The title is passed on as the screen name, so an untitled page is not opened.
        if (name == null) return;
        // For the bonus tab, the adapter's page is reused only on TABLET_10; any other breakpoint
        // gets a fresh bonus score host.
        Fragment f = tabIndex == R.id.bonus_root_layout
                ? (ExtensionsKt.getDisplayBreakpoint(fragment.getActivity()) == DisplayBreakpoint.TABLET_10
                        ? fragment.pagerAdapter.getItem(position)
                        : BonusScoreHostFragment.Companion.newInstance())
                : fragment.pagerAdapter.getItem(position);
        if (tabIndex == R.id.bonus_root_layout) {
            fragment.showFragmentInContent(f, name.toString());
        } else {
            fragment.pushFragment(f, name.toString(), null);
        }
    }
}
