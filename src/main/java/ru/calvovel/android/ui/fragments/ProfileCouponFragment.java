/*
 * Lets the user type a coupon and redeem it through the injected use case, with a progress dialog
 * shown while the request runs. isRedeeming blocks a second submission once one has started, and
 * keyboardShown is read to avoid opening the keyboard again. Each resume triggers partner coupon
 * activation and a user refresh, and it attaches a global layout listener that the next pause
 * removes.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.compose.material.y4_2;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase;
import ru.calvovel.android.partner.PartnerHelper;
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.utils.UiUtils;

public class ProfileCouponFragment extends BaseFragment {

    public EditText couponInput;
    public Button submitButton;

    /**
     * redeemCoupon reads keyboardShown before it opens the keyboard. isRedeeming is set when a
     * request starts.
     */
    public boolean keyboardShown = false;
    public boolean isRedeeming = false;

    private KeyboardLayoutListener keyboardListener;

    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<RedeemCouponUseCase> redeemCouponUseCase = KoinJavaComponent.inject(RedeemCouponUseCase.class);
    public final Lazy<LitresSubscriptionAnalytics> subscriptionAnalytics = KoinJavaComponent.inject(LitresSubscriptionAnalytics.class);

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ProfileCouponFragment.
     */
    public static ProfileCouponFragment newInstance(boolean needBackButton) {
        ProfileCouponFragment fragment = new ProfileCouponFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("need_back_button", needBackButton);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Leaves "need_back_button" absent from the arguments.
     */
    public static ProfileCouponFragment newInstance() {
        ProfileCouponFragment fragment = new ProfileCouponFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activate_coupon, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PartnerHelper.getInstance().activateCouponsIfNeeded();
        refreshUserScenario.getValue().invokeJava();

        if (getView() != null) {
            // A new listener is created on each resume and removed and cleared on pause, so
            // repeated resume and pause cycles don't stack listeners.
            keyboardListener = new KeyboardLayoutListener(this);
            getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    public void onPause() {
        if (keyboardListener != null && getView() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardListener = null;
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        couponInput = getView().findViewById(R.id.coupon_input);
        submitButton = getView().findViewById(R.id.submit_coupon);
        submitButton.setOnClickListener(v -> redeemCoupon());
        couponInput.setOnEditorActionListener(new CouponEditorActionListener(this));
    }

    /**
     * The submit button and the editor action both end up here. The text is not trimmed, so "  "
     * counts as non-empty and is sent. An empty field shows a snack message and focuses the input
     * without sending a request.
     */
    public final void redeemCoupon(){
        if (isRedeeming) {
            return;
        }

        final String couponToActivate = couponInput.getText().toString();
        if (!couponToActivate.isEmpty()) {
            isRedeeming = true;
            LTDialog.showProgressDialog(getResources().getString(R.string.book_card_loading_text));
            redeemCouponUseCase.getValue().invokeJava(couponToActivate,
                new y4_2(this, couponToActivate),
                new androidx.compose.foundation.g_2(2, this, couponToActivate)
            );
        } else {
            showSnack(getResources().getString(R.string.coupon_dialog_title));
            if (!keyboardShown) {
                UiUtils.showKeyBoard(getContext());
            }
            couponInput.requestFocus();
        }
    }
}
