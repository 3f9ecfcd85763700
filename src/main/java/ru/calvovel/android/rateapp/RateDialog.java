/*
 * Shows the app-rating dialog, wiring four buttons and a star rating bar to preference updates,
 * store or support callbacks, and analytics events. The layout starts in the not-rated state. A
 * 4-star rating switches it to the rated state, lower ratings send the user to support, and 5
 * stars sends them to the store. Closing paths either store the current time and a zero launch
 * count through resetRateState, or call the manager's turnOff.
 */
package ru.calvovel.android.rateapp;

import static org.koin.java.KoinJavaComponent.inject;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.Lazy;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.logger.Logger;

public class RateDialog extends BaseDialogFragment {
    public final AppAnalytics appAnalytics = Analytics.INSTANCE.getAppAnalytics();
    /**
     * These are Koin lazy injections, resolved on the first getValue(). appAnalytics, by contrast,
     * is fetched when the dialog is constructed.
     */
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = inject(Logger.class);
    public final Lazy<RateAppCallback> rateAppCallback = inject(RateAppCallback.class);
    public final Lazy<RateDialogManager> rateDialogManager = inject(RateDialogManager.class);

    /**
     * These views are looked up in init and stay null until then, so showRatedState must not run
     * earlier.
     */
    public TextView headerText;
    public View ratedButtons;
    public View notRatedButtons;
    public View badRateText;

    @NonNull
    public static RateDialog newInstance() {
        return new RateDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_rate_app;
    }

    @Override
    public String getScreenName() {
        return "RATE DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // init reads every view from the inflated layout, so it must run after the fragment's view
        // exists.
        if(getView() == null){
            throw new NullPointerException("getView must't to be null");
        }
        getView().findViewById(R.id.remind_later_button)
                .setOnClickListener(view -> {
                    resetRateState();
                    appAnalytics.trackRateDialogClose();
                });

        getView().findViewById(R.id.do_not_ask_again_button)
                .setOnClickListener(view -> {
                    rateDialogManager.getValue().turnOff();
                    appAnalytics.trackRateDialogClose();
                });

        getView().findViewById(R.id.write_to_support_button)
                .setOnClickListener(view -> {
                    resetRateState();
                    rateAppCallback.getValue().onWriteToSupportClick();
                    appAnalytics.trackRateDialogWriteToSupport();
                });

        getView().findViewById(R.id.not_write_button)
                .setOnClickListener(view -> {
                    rateDialogManager.getValue().turnOff();
                    appAnalytics.trackRateDialogNotWriteToSupport();
                });

        headerText = getView().findViewById(R.id.header_text);
        badRateText = getView().findViewById(R.id.bad_rate_text);
        ratedButtons = getView().findViewById(R.id.rated_buttons);
        notRatedButtons = getView().findViewById(R.id.not_rated_buttons);
        // Sets the initial not-rated layout. It runs after the four lookups above because
        // showRatedState dereferences them.
        showRatedState(false);

        RatingBar ratingBar = getView().findViewById(R.id.rating_bar);
        // A step of 1 keeps ratings whole, so the branches below see 1 to 5 and the int cast in
        // trackRateValue loses nothing.
        ratingBar.setStepSize(1.f);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
            // A value of 0 does nothing and is not tracked. For example, 2 stars closes the dialog
            // and opens support, 4 shows the thank-you state with the rated buttons, and 5 opens
            // the store and turns prompts off.
            if (v > 0) {
                if (v <= 3) {
                    resetRateState();
                    rateAppCallback.getValue().onWriteToSupportClick();
                } else if (v <= 4) {
                    showRatedState(true);
                } else {
                    rateAppCallback.getValue().onRateInStoreClick(() -> kotlin.Unit.INSTANCE);
                    rateDialogManager.getValue().turnOff();
                }

                appAnalytics.trackRateValue((int) v);
            }
        });
    }

    public final void showRatedState(boolean isRated) {
        if (isRated) {
            ratedButtons.setVisibility(View.VISIBLE);
            notRatedButtons.setVisibility(View.GONE);
            headerText.setText(R.string.rate_thanks_for_rate);
            badRateText.setVisibility(View.VISIBLE);
        } else {
            ratedButtons.setVisibility(View.GONE);
            notRatedButtons.setVisibility(View.VISIBLE);
            headerText.setText(R.string.rate_diaolog_text);
            // INVISIBLE rather than GONE keeps the text's space reserved in the layout.
            badRateText.setVisibility(View.INVISIBLE);
        }
    }

    public final void resetRateState() {
        // The two preference keys carry the manager's class name. The current time and a zero
        // count are written, then dismiss runs, so each caller also closes the dialog.
        LTPreferences.getInstance().putLong("ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON", LTTimeUtils.getCurrentTime());
        LTPreferences.getInstance().putLong("ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT", 0);
        dismiss();
    }
}
