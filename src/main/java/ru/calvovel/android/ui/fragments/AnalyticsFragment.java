/*
 * Reports screen visibility to AnalyticsHelper: onStart sends the screen name and onStop reports
 * it gone. Both calls are skipped while getScreenName returns null, which is the default here.
 */
package ru.calvovel.android.ui.fragments;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.analytics.ScreenTracking;

public abstract class AnalyticsFragment extends Fragment implements ScreenTracking {
    @Override
    public void onStart() {
        super.onStart();
        sendScreenName();
    }

    @Override
    public void onStop() {
        screenGone();
        super.onStop();
    }

    @Override
    public void sendScreenName() {
        if (getScreenName() != null) {
            AnalyticsHelper.getInstance(getContext()).sendScreen(getScreenName());
        }
    }

    @Override
    public void screenGone() {
        if (getScreenName() != null) {
            AnalyticsHelper.getInstance(getContext()).screenGone(getScreenName());
        }
    }

    @Override
    public String getScreenName() {
        //You need to implement the screen name
        return null;
    }
}
