/*
 * Handles the sticky button on the order-done screen: it records the click in analytics, leaves
 * through the activity's back press, then closes the screen and asks the fragment to send its
 * webtoon notification.
 */
package ru.calvovel.android.ui.purchase.done;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class StickyButtonClickListener implements View.OnClickListener {
    public final OrderDoneFragment fragment;

    public StickyButtonClickListener(OrderDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDoneFragment fragment = this.fragment;
        fragment.getAnalytics().trackOrderDoneStickyButtonClick();
        // Cleared before the back press below, so code reading this flag during that press sees
        // false.
        fragment.trackBackPress = false;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        // Runs even when no activity is attached, and after the back press when there is one.
        fragment.onScreenClosed();
        OrderDoneFragment._access$notifyAboutNeedOpenWebtoon(fragment);
    }
}
