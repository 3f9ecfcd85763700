/*
 * Click handler shared by two fragments and chosen by kind. Kind 0 shows the picture dialog of a
 * ProfileEditInfoFragment, and any other kind navigates back from a SelveNixFragment. The fragment
 * is cast according to kind, so the pair given to the constructor must match, or the click throws
 * ClassCastException.
 */
package ru.calvovel.android.profile.presentation;

import android.view.View;

import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment;

public final class DialogOrBackClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public DialogOrBackClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                ProfileEditInfoFragment profileFragment = (ProfileEditInfoFragment) baseFragment;
                profileFragment.picDialog.show();
                return;
            default:
                SelveNixFragment selveNixFragment = (SelveNixFragment) baseFragment;
                SelveNixFragment.Companion companion = SelveNixFragment.Companion;
                selveNixFragment.navigationBack();
                return;
        }
    }
}
