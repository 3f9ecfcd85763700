/*
 * Routes a click to one action chosen by kind: 0 asks the banner view holder's view model to
 * navigate, 1 dismisses the prolong subscription bottom sheet, and any other value invokes target
 * as a Function0. target must have the type its kind expects, or the click throws
 * ClassCastException.
 */
package app.lambda;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel;
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order; both stay fixed
     * afterwards.
     */
    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which captured target and action this listener handles
        switch (this.kind) {
            case 0:
                SelveNixBannerViewHolder holder = (SelveNixBannerViewHolder) this.target;
                int i = SelveNixBannerViewHolder.$stable;
                ((SelveNixBannerViewModel) holder.getViewModel()).navigateToSetterSelveNix();
                return;
            case 1:
                ProlongOperatorSubscriptionBottomSheetFragment fragment = (ProlongOperatorSubscriptionBottomSheetFragment) this.target;
                ProlongOperatorSubscriptionBottomSheetFragment.Companion companion = ProlongOperatorSubscriptionBottomSheetFragment.Companion;
                fragment.dismiss();
                return;
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
