/*
 * Base for back-stack fragments that adds a FragmentHelper kept across recreation, a
 * back-navigation callback to the host, keyboard hiding on pause and optional network-state
 * listening. The helper is stored in the saved-state bundle as a ValueBinder and recovered in
 * onCreate; between onStart and onStop it is given this fragment, then cleared again. Subclasses
 * opt into network events by overriding listenToNetworkState and into back handling by overriding
 * onBackPressed.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;

import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.ValueBinder;

/**
 * General, most basic fragment for fragments that are on-backstack
 */
public abstract class BaseFragment extends AnalyticsFragment
        implements NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    private static final String FRAGMENT_HELPER_KEY = "ru.calvovel.android.ui.fragments.FRAGMENT_HELPER_KEY";

    /**
     * Created fresh on first creation, otherwise taken back from the saved bundle;
     * getFragmentHelper returns it.
     */
    private FragmentHelper mHelper;

    /**
     * Used for handling back button you should be sure that fragment can handle it
     */
    private OnButtonBackClicked mButtonBackClicked;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (savedState == null) {
            mHelper = new FragmentHelper();
        } else {
            // The bound value is cast back to FragmentHelper; if the binder under the key holds
            // another type, a new helper replaces it.
            try {
                mHelper =
                        (FragmentHelper) (
                                ((ValueBinder) BundleCompat.getBinder(savedState, FRAGMENT_HELPER_KEY)).value);
            } catch (ClassCastException e) {
                mHelper = new FragmentHelper();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a host implementing OnButtonBackClicked is kept; any other host leaves the
            // callback null, and navigationBack then skips it.
            if (context instanceof OnButtonBackClicked) {
                mButtonBackClicked = (OnButtonBackClicked) context;
            } else {
                mButtonBackClicked = null;
            }
        } catch (ClassCastException e) {
            throw new RuntimeException("Host must implement BaseFragment.OnButtonBackClicked interface");
        }
    }

    /**
     * Tries to retract fragment from activities UI through the host's {@link OnButtonBackClicked}
     * callback or, inside the reader, by a back press
     */
    public void navigationBack() {
        // Work is routed through the helper's executeOnVisible. Both branches can run: the host
        // callback is invoked if present, and inside ReaderViewActivity a back press is also
        // issued.
        getFragmentHelper().executeOnVisible(() -> {
            if (mButtonBackClicked != null) {
                mButtonBackClicked.onFragmentBackButtonClicked();
            }
            if (getActivity() instanceof ReaderViewActivity) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        UiUtilsKt.hideKeyBoard(getContext(), getView());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach keeps the fragment from calling an activity it
        // no longer belongs to.
        mButtonBackClicked = null;
    }

    /**
     * Registering {@link NetworkAvailabilityReceiver} listener instance
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration needs both listenToNetworkState returning true and a MainActivity host.
        // onStop removes the listener under the same test, so listenToNetworkState must return the
        // same value at start and stop for add and remove to pair up.
        if (listenToNetworkState()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).getNetworkStateReceiver().addListener(this);
            }
        }
        // The helper is attached last in onStart and detached first in onStop, so it refers to
        // this fragment only while the fragment is started.
        mHelper.setFragment(this);
    }

    @Override
    public void onStop() {
        mHelper.setFragment(null);
        if (listenToNetworkState()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).getNetworkStateReceiver().removeListener(this);
            }
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with the lookup in onCreate under FRAGMENT_HELPER_KEY.
        BundleCompat.putBinder(outState, FRAGMENT_HELPER_KEY, new ValueBinder(mHelper));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkUnavailable() {

    }

    public interface OnButtonBackClicked {
        void onFragmentBackButtonClicked();
    }

    public FragmentHelper getFragmentHelper() {
        return mHelper;
    }

    protected void showSnack(int id) {
        Utils.showSnackbarMessage(getContext(), id);
    }

    protected void showSnack(String message, int duration) {
        Utils.showSnackbarMessage(getContext(), message);
    }

    /**
     * @return true if fragment would like to listen to network state changes
     */
    protected boolean listenToNetworkState() {
        return false;
    }

    /**
     * Notifies fragment about back pressed event
     *
     * @return true if fragment handled back pressed event
     */
    public boolean onBackPressed() {
        return false;
    }
}
