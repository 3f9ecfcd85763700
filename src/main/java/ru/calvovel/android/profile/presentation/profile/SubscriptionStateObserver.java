/*
 * Handles each subscription-screen state. Initial closes the progress dialog, and Loading
 * schedules a delayed one. Ready closes the dialog, queues the landing or management screen until
 * the fragment is visible, then resets the live data.
 */
package ru.calvovel.android.profile.presentation.profile;

import androidx.lifecycle.Observer;

import ru.calvovel.android.core.models.analytic.SourceInternal;

/**
 * Subscription-screen live-data observer — drives progress dialog lifecycle and
 * navigation to the landing / management screen.
 */
public final class SubscriptionStateObserver implements Observer<SubscriptionScreenDataState> {
    public final ProfileFragment fragment;
    public SubscriptionStateObserver(ProfileFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(SubscriptionScreenDataState subscriptionScreenDataState) {
        if (subscriptionScreenDataState == SubscriptionScreenDataState.Initial.INSTANCE) {
            fragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
            return;
        }
        if (subscriptionScreenDataState == SubscriptionScreenDataState.Loading.INSTANCE) {
            // The 400 ms delay keeps fast loads from flashing the dialog; the runnable rechecks
            // the state before showing it.
            fragment.getView().postDelayed(new LoadingProgressRunnable(fragment), 400);
            return;
        }
        if (subscriptionScreenDataState instanceof SubscriptionScreenDataState.Ready) {
            boolean subscriptionActive = ((SubscriptionScreenDataState.Ready) subscriptionScreenDataState).isSubscriptionActive();
            fragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
            // A null fragment source falls back to the Profile singleton.
            SourceInternal source = fragment.source != null
                    ? fragment.source
                    : SourceInternal.Profile.INSTANCE;
            // An active subscription opens management; an inactive one opens the landing page.
            fragment.getFragmentHelper()
                    .executeOnVisible(new SubscriptionScreenOpener(fragment, subscriptionActive, source));
            fragment.viewModel.resetSubscriptionScreenLiveData();
        }
    }
}
