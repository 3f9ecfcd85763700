/*
 * Declares the navigation operations a host offers to fragments: pushing and replacing fragments,
 * showing dialog fragments, switching tabs, opening full screen, and queries about what is shown.
 * Among the push calls only the four-flag pushFragment is abstract, and the shorter overloads fill
 * in flags and delegate to it.
 */
package ru.calvovel.android.commons.baseui.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public interface BaseNavigation {
    void pushFragment(@NonNull Fragment fragment, boolean hideCurrent, boolean saveInBackStack, boolean withAnimation);

    default void pushFragment(@NonNull Fragment fragment) {
        // Defaults to hiding the current fragment, saving it in the back stack and animating.
        pushFragment(fragment, true, true, true);
    }

    default void pushFragmentWithoutHidePrevious(@NonNull Fragment fragment, boolean withAnimation) {
        pushFragment(fragment, false, withAnimation, withAnimation);
    }

    default void pushFragmentWithoutHidePrevious(@NonNull Fragment fragment) {
        pushFragmentWithoutHidePrevious(fragment, true);
    }

    void pushDialogFragment(DialogFragment dialogFragmentBasket);

    void replaceFragment(Fragment fragment);

    void openTab(int tab);

    void openFullScreen(Fragment fragment);

    Context getContext();

    boolean exist(Class<? extends Fragment> fragmentClass);

    boolean isVisible();

    @Nullable
    Fragment getCurrentFragment();

    void setTransactionListener(NavigationTransactionListener navigationTransactionListener);
}
