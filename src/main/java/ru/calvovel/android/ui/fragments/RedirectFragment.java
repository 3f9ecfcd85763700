/*
 * Shows a plain redirect layout and, each time the fragment starts, asks RedirectHelper to process
 * its pending redirect object.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.utils.redirect.RedirectHelper;

public class RedirectFragment extends BaseFragment {

    public static RedirectFragment create() {
        return new RedirectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmen_redirect, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not only on the first
        // display.
        RedirectHelper.getInstance().processRedirectObject();
    }
}
