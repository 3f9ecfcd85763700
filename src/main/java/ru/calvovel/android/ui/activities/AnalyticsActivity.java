/*
 * Ties an activity's visible lifetime to analytics. On start it reports the activity start and
 * then the screen name. On stop it reports the screen as gone before the activity stop, so the
 * screen events nest inside the activity events. Screen events are sent only when getScreenName
 * returns non-null, which the default here never does.
 */
package ru.calvovel.android.ui.activities;

import ru.calvovel.android.commons.baseui.activity.PermissionActivity;
import ru.calvovel.android.LitresApp;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.ScreenTracking;

/**
 * Reports activity start/stop and screen visibility to {@link AnalyticsHelper}.
 * Subclasses return a screen name from {@link #getScreenName()} to have it tracked.
 */
public abstract class AnalyticsActivity extends PermissionActivity implements ScreenTracking {

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(LitresApp.getInstance());
        analyticsHelper.activityStart(this);
        sendScreenName();
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop, so the screen-gone and stop events are sent while the activity
        // is still in its started state.
        screenGone();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(LitresApp.getInstance());
        analyticsHelper.activityStop(this);
        super.onStop();
    }

    @Override
    public void sendScreenName() {
        if (getScreenName() != null) {
            AnalyticsHelper analyticsHelper =
                    AnalyticsHelper.getInstance(LitresApp.getInstance());
            analyticsHelper.sendScreen(getScreenName());
        }
    }

    @Override
    public void screenGone() {
        if (getScreenName() != null) {
            AnalyticsHelper analyticsHelper =
                    AnalyticsHelper.getInstance(LitresApp.getInstance());
            analyticsHelper.screenGone(getScreenName());
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
