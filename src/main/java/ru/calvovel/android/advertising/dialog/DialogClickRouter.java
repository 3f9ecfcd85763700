/*
 * A shared View.OnClickListener that routes a click to one of four unrelated targets, chosen by an
 * integer classId fixed at construction. The target is stored as Object and cast in onClick to the
 * type that classId implies, so the constructor's two arguments must agree or the click throws
 * ClassCastException.
 */
package ru.calvovel.android.advertising.dialog;

import android.view.View;

import kotlin.Pair;

import ru.calvovel.android.abtesthub.ABTest;
import ru.calvovel.android.advertising.R;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks.OtherBooksBlockViewHolder;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.profile.presentation.SettingSpinnerView;
import ru.calvovel.android.ui.fragments.author.AuthorFragment;

public final class DialogClickRouter implements View.OnClickListener {
    /**
     * 0 dismisses a MegafonReadAdsFreeDialogConfirm, 1 opens a SettingSpinnerView dialog, and 2
     * handles an AuthorFragment subscribe click; any other value is treated as an
     * OtherBooksBlockViewHolder.
     */
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((MegafonReadAdsFreeDialogConfirm) this.target).dismiss();
                return;
            case 1:
                ((SettingSpinnerView) this.target).showDialog();
                return;
            case 2: {
                AuthorFragment fragment = (AuthorFragment) this.target;
                // The sign-up prompt can replace subscribing only when author info is loaded and
                // its second value is false; if the info is null, subscribing proceeds directly.
                if (fragment.viewModel.getAuthorInfo().getValue() != null
                        && !(Boolean) ((Pair) fragment.viewModel.getAuthorInfo().getValue()).getSecond()) {
                    // Auto-registered users are asked to sign up before subscribing
                    if (fragment.abTestHubManager.getValue().isFeatureEnabled(ABTest.UGCAuth)
                            && fragment.accountManager.getValue().isAutoUser()) {
                        fragment.authNavigator.getValue()
                                .showAuth(SourceInternal.Unknown.INSTANCE, null,
                                        R.string.autoreg_signup_before_subscribe_dont_lose, true);
                    } else {
                        fragment.viewModel.actionSubscribe();
                    }
                } else {
                    fragment.viewModel.actionSubscribe();
                }
                return;
            }
            default:
                ((OtherBooksBlockViewHolder) this.target).actionListener.onCLick(ActionType.OpenOtherBookVersionsScreen.INSTANCE);
                return;
        }
    }

    public DialogClickRouter(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
