/*
 * Pushes either the subscription management page or the landing page from the pager adapter, after
 * attaching the analytics source to its arguments, and then saves that page's position as the
 * tablet index.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.profile.R;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment;
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment;

public final class SubscriptionScreenOpener implements Runnable {
    public final ProfileFragment fragment;
    public final boolean openManagement;
    public final SourceInternal source;
    public SubscriptionScreenOpener(ProfileFragment fragment, boolean openManagement, SourceInternal source) {
        this.fragment = fragment;
        this.openManagement = openManagement;
        this.source = source;
    }
    @Override
    public void run() {
        // The chosen position drives the page lookup, the title and the saved index alike.
        int position = openManagement
                ? fragment.pagerAdapter.indexOfViewId(R.id.tv_new_subscription_management)
                : fragment.pagerAdapter.indexOfViewId(R.id.tv_new_profile_subscription_landing);
        Fragment f = fragment.pagerAdapter.getItem(position);
        // The landing page gets a new arguments bundle holding the source and the fragment's
        // pending flag, and any earlier arguments are dropped.
        if (f instanceof LitresSubscriptionLandingFragment && !openManagement) {
            f.setArguments(LitresSubscriptionLandingFragment.newArgumentsBundle(source, fragment.pendingFlag));
        } else if (f instanceof LitresSubscriptionManagementHostFragment) {
            Bundle args = f.getArguments();
            // The management page keeps its existing arguments and only gains or overwrites the
            // source entry.
            if (args == null) args = new Bundle();
            args.putParcelable("source_internal", source);
            f.setArguments(args);
        }
        // getPageTitle must be non-null here, since toString is called on it directly.
        fragment.pushFragment(f, fragment.pagerAdapter.getPageTitle(position).toString());
        fragment.saveTabletIndex(position);
    }
}
