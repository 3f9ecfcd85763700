/*
 * Dialog base that reports the screen as visible to the app analytics in onStart and as gone in
 * onStop. Both reports are skipped while getScreenName returns null.
 */
package ru.calvovel.android.ui.dialogs;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.analytics.ScreenTracking;

public abstract class AnalyticsDialog extends AppCompatDialogFragment implements ScreenTracking {
    @Override
    public void onStart() {
        super.onStart();
        sendScreenName();
    }

    @Override
    public void onStop() {
        super.onStop();
        screenGone();
    }

    @Nullable
    @Override
    public String getScreenName() {
        // By default this returns null, which turns both analytics calls off until a subclass
        // returns a name.
        return null;
    }

    @Override
    public void screenGone() {
        // getScreenName is called twice here, once for the check and once for the report.
        if (getScreenName() != null) {
            Analytics.INSTANCE.getAppAnalytics().screenGone(getScreenName());
        }
    }

    @Override
    public void sendScreenName() {
        if (getScreenName() != null ) {
            Analytics.INSTANCE.getAppAnalytics().screenVisible(getScreenName());
        }
    }

}
