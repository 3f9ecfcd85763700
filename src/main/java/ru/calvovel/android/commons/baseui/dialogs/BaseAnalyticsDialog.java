/*
 * Reports the dialog's screen to analytics as visible when it starts and as gone when it stops,
 * but only when a subclass returns a non-null name from getScreenName.
 */
package ru.calvovel.android.commons.baseui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.analytics.ScreenTracking;

public abstract class BaseAnalyticsDialog extends DialogFragment implements ScreenTracking {
    /**
     * The Koin lookup is lazy, so AppAnalytics is resolved on the first getValue call, which
     * happens only once a non-null screen name is reported.
     */
    public final Lazy<AppAnalytics> analytics = KoinJavaComponent.inject(AppAnalytics.class);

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
        super.onStop();
        screenGone();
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
        // A null name turns off both reports; subclasses override this to opt in.
        return null;
    }
}
