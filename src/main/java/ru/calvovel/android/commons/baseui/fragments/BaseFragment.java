/*
 * Base fragment that adds back navigation, keyboard hiding, system bar insets and snackbars to the
 * analytics fragment. onAttach takes the host as the back listener if it implements
 * OnButtonBackClicked, and navigationBack runs through FragmentHelper, giving onBackPressed the
 * first chance to handle it. The helper is bound to this fragment only between onStart and onStop,
 * has its callbacks cancelled in onDestroyView, and is stored in the saved state as a binder and
 * taken back in onCreate. The insets controller lives from onViewCreated to onDestroyView.
 */
package ru.calvovel.android.commons.baseui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.BundleCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.baseui.extended.ExtendedUi;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker;
import ru.calvovel.android.commons.ui.EdgeToEdgeKt;
import ru.calvovel.android.ui.fragments.FragmentHelper;
import ru.calvovel.android.utils.ValueBinder;

public abstract class BaseFragment extends AnalyticsFragment {

    public final Lazy<CommonDependencyProvider> dependencyProvider = KoinJavaComponent.inject(CommonDependencyProvider.class);
    @Nullable
    public ExtendedUi extendedUi;
    public OnButtonBackClicked buttonBackListener;
    protected @Nullable
    WindowInsetsControllerCompat windowInsetsController;
    /**
     * Replaced in onCreate by the saved helper when there is saved state.
     */
    public FragmentHelper fragmentHelper = new FragmentHelper();

    public BaseFragment() {
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public void applyInsets(@NonNull View view) {
        FragmentActivity activity = getActivity();
        // Hosts that implement the bottom navigation checker are passed to the insets helper; any
        // other host gets null.
        if (activity instanceof BottomNavigationVisibilityChecker) {
            EdgeToEdgeKt.applySystemBarsInsets(view, (BottomNavigationVisibilityChecker) activity);
        } else {
            EdgeToEdgeKt.applySystemBarsInsets(view, null);
        }
    }

    public FragmentHelper getFragmentHelper() {
        return fragmentHelper;
    }

    public void hideKeyBoard(View view) {
        // Focus is cleared first, and the keyboard is hidden only while the controller exists,
        // which is between onViewCreated and onDestroyView.
        if (view != null && view.hasFocus()) {
            view.clearFocus();
        }
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
        }
    }

    public void navigationBack() {
        // The action is deferred through the helper; if onBackPressed returns true the host is not
        // notified.
        getFragmentHelper().executeOnVisible(() -> {
            if (onBackPressed()) return;
            if (buttonBackListener != null) {
                buttonBackListener.onFragmentBackButtonClicked();
            }
        });
    }

    /**
     * Make an action of back press by a child if child's specific implementation is required
     *
     * @return boolean (default = false), which notifies navigationBack() that event's handled
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // A host without the interface leaves the listener null, so navigationBack stops after
            // onBackPressed.
            if (activity instanceof OnButtonBackClicked) {
                buttonBackListener = (OnButtonBackClicked) activity;
            } else {
                buttonBackListener = null;
            }
        } catch (ClassCastException e) {
            throw new RuntimeException("Host must implement BaseFragment.OnButtonBackClicked interface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                // The helper comes back from the binder saved under FRAGMENT_HELPER_KEY; if the
                // stored object is of the wrong type, a fresh helper is used instead.
                fragmentHelper = (FragmentHelper) ((ValueBinder) BundleCompat.getBinder(savedInstanceState, FRAGMENT_HELPER_KEY)).value;
            } catch (ClassCastException e) {
                fragmentHelper = new FragmentHelper();
            }
        }
        // extendedUi is set here, so the showSnack methods work only after onCreate.
        extendedUi = dependencyProvider.getValue().provideExtendedUi();
    }

    @Override
    public void onDestroyView() {
        // The helper's callbacks are cancelled with the view, and the insets controller tied to
        // that view is dropped.
        fragmentHelper.cancelCallbacks();
        windowInsetsController = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        buttonBackListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the fragment pauses.
        hideKeyBoard(getView());
    }

    private static final String FRAGMENT_HELPER_KEY = "ru.calvovel.android.ui.fragments.FRAGMENT_HELPER_KEY";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The helper is stored before the superclass saves its state, under the same key that
        // onCreate reads.
        BundleCompat.putBinder(outState, FRAGMENT_HELPER_KEY, new ValueBinder(fragmentHelper));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper points at this fragment only while it is started and is cleared again in
        // onStop.
        fragmentHelper.setFragment(this);
    }

    @Override
    public void onStop() {
        fragmentHelper.setFragment(null);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is built on the activity window and this view, and the system bar insets
        // are applied straight after.
        windowInsetsController = new WindowInsetsControllerCompat(requireActivity().getWindow(), view);
        applyInsets(view);
    }

    public void showSnack(int stringId) {
        extendedUi.showSnackbarMessage(getContext(), stringId);
    }

    public void showSnack(String message) {
        extendedUi.showSnackbarMessage(getContext(), message);
    }

    /**
     * Implemented by the host activity to receive back presses that onBackPressed does not handle.
     */
    public interface OnButtonBackClicked {
        void onFragmentBackButtonClicked();
    }
}
