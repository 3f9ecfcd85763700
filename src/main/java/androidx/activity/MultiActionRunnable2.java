/*
 * Runnable that picks one of four actions by the type code given at construction and casts the
 * stored target to match. Type 0 runs ComponentActivity.j on an activity, 1 shows the soft
 * keyboard through an insets controller, 2 tells a subscription observer the subscription changed,
 * and any other code calls the promo slider model's items-render hook. The code and target must
 * agree, or the cast throws ClassCastException.
 */
package androidx.activity;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import ru.calvovel.android.core.observers.subscription.SubscriptionObserver;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderBlockViewmodel;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel;

public final class MultiActionRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    public MultiActionRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ComponentActivity.j((ComponentActivity) target);
                return;
            case 1:
                ((WindowInsetsControllerCompat) target).show(WindowInsetsCompat.Type.ime());
                return;
            case 2:
                ((SubscriptionObserver) target).notifySubscriptionChanged();
                return;
            // Any code besides 0 to 2, including negative ones, lands here.
            default:
                BlockWithArtListViewModel model = (SubscriptionPromoSliderBlockViewmodel) target;
                int i = SubscriptionPromoSliderViewHolder.$stable;
                model.onRecyclerItemsRender();
                return;
        }
    }
}
