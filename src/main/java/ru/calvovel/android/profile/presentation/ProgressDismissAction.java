/*
 * Rx action that closes the shared progress dialog whatever value it receives, so the same
 * instance fits either an onNext or an onError slot.
 */
package ru.calvovel.android.profile.presentation;

import rx.functions.Action1;

public final class ProgressDismissAction implements Action1 {
    public final ProfileEditInfoFragment fragment;

    public ProgressDismissAction(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        ProfileEditInfoFragment profileFragment = fragment;
        profileFragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
    }
}
