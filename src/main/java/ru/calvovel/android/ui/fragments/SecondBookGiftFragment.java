/*
 * Shows a fullscreen gift offer with a get-offer button and a skip button, and each button's
 * listener receives this fragment. Attaching records a banner-show analytics event and sets the
 * dialog manager's block flag to true, and detaching sets it back to false. Going back while
 * hosted by MainActivity turns off the fullscreen banner and clears the helper's flag for showing
 * it.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.android.ui.fragments.listeners.OnGetOfferClickListener;
import app.android.ui.fragments.listeners.OnSkipClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;

public class SecondBookGiftFragment extends BaseFragment {

    /**
     * Factory that attaches an empty argument bundle, so no per-instance values are passed in.
     */
    public static SecondBookGiftFragment newInstance() {
        SecondBookGiftFragment fragment = new SecondBookGiftFragment();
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
        return inflater.inflate(R.layout.fragment_second_book_gift, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View btnAction = view.findViewById(R.id.get_offer_action_btn);
        View btnSkip = view.findViewById(R.id.skip_action_btn);
        // Both listeners are given this fragment, so their clicks act on this instance.
        btnAction.setOnClickListener(new OnGetOfferClickListener(this));
        btnSkip.setOnClickListener(new OnSkipClickListener(this));
    }

    @Override
    public void navigationBack() {
        // Only a MainActivity host is handled; instanceof is false for null, and with any other
        // host, back leaves the banner state and the helper flag unchanged.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initFullscreenBanner(false);
            LTSecondBookGiftHelper.getInstance().setNeedToShowSecondBookGiftFullscreenBanner(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so reattaching the same instance records another show event.
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Catalog", "Second book gift", "fullscreen_banner_show");
        LTDialogManager.getInstance().setBlockDialogManager(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the block set in onAttach, so the flag stays true for the whole time the
        // fragment is attached.
        LTDialogManager.getInstance().setBlockDialogManager(false);
    }
}
