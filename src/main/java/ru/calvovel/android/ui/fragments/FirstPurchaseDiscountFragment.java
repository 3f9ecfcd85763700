/*
 * Shows a full-screen offer of a first-purchase discount. While attached it sets the dialog
 * manager's block flag and logs a show event, and onDetach clears the flag again. The get-discount
 * button logs a click, clears the banner flag, activates the discount and leaves. The skip button
 * only logs and leaves. Leaving does not pop the fragment: navigationBack asks MainActivity to
 * reset its full-screen banner.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.utils.LTFirstPurchaseDiscountHelper;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

public class FirstPurchaseDiscountFragment extends BaseFragment {

    public static FirstPurchaseDiscountFragment newInstance() {
        FirstPurchaseDiscountFragment fragment = new FirstPurchaseDiscountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_purchase_discount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View getDiscountBtn = view.findViewById(R.id.get_discount_action_btn);
        View skipBtn = view.findViewById(R.id.skip_action_btn);
        getDiscountBtn.setOnClickListener(v -> requestDiscountAction());
        skipBtn.setOnClickListener(v -> skipAction());
    }

    /**
     * The show event is logged on every attach, so re-attaching counts again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Catalog", "First purchase discount", "fullscreen_banner_show");
        LTDialogManager.getInstance().setBlockDialogManager(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LTDialogManager.getInstance().setBlockDialogManager(false);
    }

    private void requestDiscountAction() {
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Catalog", "First purchase discount", "get_discount_btn_click");
        LTFirstPurchaseDiscountHelper.getInstance().setNeedToShowFullscreenBanner(false);
        LTFirstPurchaseDiscountHelper.getInstance().activateFirstPurchaseDiscount();
        navigationBack();
    }

    private void skipAction() {
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Catalog", "First purchase discount", "skip_btn_click");
        navigationBack();
    }

    /**
     * Does nothing unless the host is MainActivity. In that case the banner flag is cleared here
     * again, even after a skip.
     */
    @Override
    public void navigationBack() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initFullscreenBanner(false);
            LTFirstPurchaseDiscountHelper.getInstance().setNeedToShowFullscreenBanner(false);
        }
    }
}
