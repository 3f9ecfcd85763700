/*
 * Shows a rate-the-app dialog with a whole-star rating bar and two button groups. It starts in the
 * unrated state; RatingChangeListener, attached in init, decides when showRateState switches it.
 * Each button click logs an analytics event, updates RateDialogManager, resets the stored turn-on
 * time and launch count, and dismisses the dialog.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Objects;

import main.app.android.ui.callbacks.RatingChangeListener;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.RateDialogManager;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

/**
 * This class is used to present Rate App dialog to the user.
 */

public class RateDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView tvHeaderText;
    public View tvBadRate;
    public View ratedButtons;
    public View notRatedButtons;

    /**
     * Obtained once, when the fragment object is created, and reused for every click event.
     */
    public AppAnalytics appAnalytics = Analytics.INSTANCE.getAppAnalytics();

    /**
     * Retrieves a builder for this modal dialog.
     *
     * @return a new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return "RATE DIALOG";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_rate_app;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Objects.requireNonNull(getView(), "getView must't to be null");
        getView().findViewById(R.id.remind_later_button).setOnClickListener(this);
        getView().findViewById(R.id.do_not_ask_again_button).setOnClickListener(this);
        getView().findViewById(R.id.write_to_support_button).setOnClickListener(this);
        getView().findViewById(R.id.not_write_button).setOnClickListener(this);

        tvHeaderText = (TextView) getView().findViewById(R.id.header_text);
        tvBadRate = getView().findViewById(R.id.bad_rate_text);
        ratedButtons = getView().findViewById(R.id.rated_buttons);
        notRatedButtons = getView().findViewById(R.id.not_rated_buttons);

        // Must run after the four view fields above are assigned, because showRateState
        // dereferences all of them.
        showRateState(false);

        RatingBar ratingBar = (RatingBar) getView().findViewById(R.id.rating_bar);
        // A step of 1 limits ratings to whole stars, so the listener never sees fractional values
        // such as 3.5.
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, savedInstanceState));
    }

    /**
     * true shows the thank-you header, the rated buttons and the bad-rate text. false shows the
     * prompt header and the unrated buttons, and keeps the bad-rate text INVISIBLE so the layout
     * does not shift.
     */
    public final void showRateState(boolean rateApp) {
        if (rateApp) {
            ratedButtons.setVisibility(View.VISIBLE);
            notRatedButtons.setVisibility(View.GONE);
            tvHeaderText.setText(R.string.rate_thanks_for_rate);
            tvBadRate.setVisibility(View.VISIBLE);
        } else {
            ratedButtons.setVisibility(View.GONE);
            notRatedButtons.setVisibility(View.VISIBLE);
            tvHeaderText.setText(R.string.rate_diaolog_text);
            tvBadRate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remind_later_button:
                appAnalytics.trackEvent("Account_and_my_books", "Rate App", "Postpone");
                RateDialogManager.getInstance().postponeShowDialog();
                break;
            case R.id.do_not_ask_again_button:
                appAnalytics.trackEvent("Account_and_my_books", "Rate App", "No");
                // "Do not ask again", "write to support" and "not write" all set need-show to
                // false. Only "remind later" calls postponeShowDialog.
                RateDialogManager.getInstance().setNeedShowDialog(false);
                break;
            case R.id.write_to_support_button:
                appAnalytics.trackEvent("Account_and_my_books", "Rate App", "Bounce");
                Utils.sendEmailToSupport();
                RateDialogManager.getInstance().setNeedShowDialog(false);
                break;
            case R.id.not_write_button:
                RateDialogManager.getInstance().setNeedShowDialog(false);
                break;
            default:
                Timber.d("Wrong id  = " + view.getId());
                break;
        }
        // These two writes run after every branch, including unknown ids. The turn-on time becomes
        // now and the launch count becomes 0, so any click restarts both counters before the
        // dialog closes.
        LTPreferences.getInstance().putLong("ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON", LTTimeUtils.getCurrentTime());
        LTPreferences.getInstance().putLong("ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT", 0);
        dismiss();
    }

    /**
     * A modal dialog builder and factory class.
     */
    public static class Builder {

        /**
         * Builds a new instance of the dialog up to the config.
         *
         * @return a new {@link BaseDialogFragment}
         */
        public BaseDialogFragment build() {
            return new RateDialog();
        }
    }
}
