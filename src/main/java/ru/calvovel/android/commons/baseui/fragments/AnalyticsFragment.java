/*
 * Koin-scoped fragment that reports its screen to analytics as visible in onStart and as gone in
 * onStop, and only when a subclass gives a non-null screen name.
 */
package ru.calvovel.android.commons.baseui.fragments;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.androidx.scope.ScopeFragment;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.analytics.ScreenTracking;

public abstract class AnalyticsFragment extends ScopeFragment implements ScreenTracking {

    /**
     * Resolved lazily from Koin, so AppAnalytics is looked up only when a screen name is first
     * reported.
     */
    public final Lazy<AppAnalytics> analytics = KoinJavaComponent.inject(AppAnalytics.class);

    public AnalyticsFragment() {
    }

    public AnalyticsFragment(@LayoutRes int contentLayoutId) {
        // The layout id goes to the Fragment constructor, which inflates that layout as the
        // default view.
        super(contentLayoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        sendScreenName();
    }

    @Override
    public void onStop() {
        // The screen is reported gone before the superclass stop runs, which is the reverse of
        // BaseAnalyticsDialog's order.
        screenGone();
        super.onStop();
    }

    @Override
    public void screenGone() {
        if (getScreenName() != null) {
            analytics.getValue().screenGone(getScreenName());
        }
    }

    @Override
    public void sendScreenName() {
        if (getScreenName() != null) {
            analytics.getValue().screenVisible(getScreenName());
        }
    }

    @Nullable
    @Override
    public String getScreenName() {
        return null;
    }
}
