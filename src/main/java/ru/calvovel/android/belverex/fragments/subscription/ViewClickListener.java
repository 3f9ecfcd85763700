/*
 * Routes a view click to one of three actions by kind. Kind 0 reports an analytics event, sets a
 * fragment result that marks the book as taken, dismisses the dialog and then goes back when the
 * host is MainActivity. Kind 1 opens network settings through the debug navigator, and other kinds
 * run the callback.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.analytics.SubscriptionAnalytics;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.tags.TagsAndGenreViewHolder;
import ru.calvovel.android.ui.activities.MainActivity;

/**
 * Shared view click handler picked by kind: 0 is the belverex dialog, 1 is the debug settings
 * fragment, and anything else is a no-argument callback. The target must match the kind.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        switch (this.kind) {
            case 0:
                GetBookByBelverexDialog dialog = (GetBookByBelverexDialog) this.target;
                GetBookByBelverexDialog.Companion companion = GetBookByBelverexDialog.Companion;
                ((SubscriptionAnalytics) dialog.subscriptionAnalytics.getValue()).onLandingGetBookByBelverexDialogClick();
                Bundle bundle = new Bundle();
                // A listener registered for the request key below gets this bundle with the
                // book-taken flag set to true.
                bundle.putBoolean("GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX", true);
                Unit unit = Unit.INSTANCE;
                // The result is set before dismiss and before the back press, so it is posted
                // ahead of both.
                FragmentKt.setFragmentResult(dialog, "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX", bundle);
                dialog.dismiss();
                // The instanceof test is false for null, so a detached dialog or any host other
                // than MainActivity skips the back press.
                FragmentActivity activity = dialog.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    // Closes the screen beneath the dialog after the book was taken by belverex.
                    mainActivity.onBackPressed();
                    return;
                }
                return;
            case 1:
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) this.target;
                ProfileCustomSettingsFragment.Companion companion2 = ProfileCustomSettingsFragment.Companion;
                fragment.getDebugNavigator().openNetworkSettings();
                return;
            default:
                Function0 onHiddenBannerClicked = (Function0) this.target;
                int i = TagsAndGenreViewHolder.w;
                onHiddenBannerClicked.invoke();
                return;
        }
    }
}
