/*
 * Handles navigation clicks in two ways chosen by kind: 0 sends a back press to the settings
 * fragment's activity, and any other value treats the target as a Kotlin Function0 and invokes it.
 */
package ru.calvovel.android.reader.settings;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.ui.purchase.done.OrderDoneFragment;

public final class ReaderSettingsNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * onClick casts target by kind without checking, so kind 0 needs a ReaderSettingFragment and
     * other values a Function0.
     */
    public ReaderSettingsNavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = (ReaderSettingFragment)target;
                ReaderSettingFragment.Companion companion = ReaderSettingFragment.Companion;
                ComponentActivity activity= fragment.getActivity();
                if(activity!= null) {
                    activity.onBackPressed();
                }
                break;
            }
            default: {
                Function0 function = (Function0)target;
                OrderDoneFragment.Companion companion = OrderDoneFragment.Companion;
                // The function's return value is ignored.
                function.invoke();
            }

        }
    }
}
