/*
 * Delayed check posted by the subscription-state observer: the progress dialog appears only if the
 * screen is still loading when this runs.
 */
package ru.calvovel.android.profile.presentation.profile;

/**
 * Shows the progress dialog if the subscription screen is still loading.
 */
public final class LoadingProgressRunnable implements Runnable {
    public final ProfileFragment fragment;
    public LoadingProgressRunnable(ProfileFragment fragment) { this.fragment = fragment; }
    @Override
    public void run() {
        // Loading is compared by identity with its singleton; a null view model or any later state
        // skips the dialog.
        if (fragment.viewModel != null
                && fragment.viewModel.getSubscriptionScreenLiveData().getValue()
                == SubscriptionScreenDataState.Loading.INSTANCE) {
            fragment.commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog();
        }
    }
}
