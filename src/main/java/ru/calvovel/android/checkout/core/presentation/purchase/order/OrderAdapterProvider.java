package ru.calvovel.android.checkout.core.presentation.purchase.order;

import androidx.compose.animation.core.f0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.BookAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.BookTitleAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.InputTopUpSumAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.LitresBelverexAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.LitresSubscriptionAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.PaymentItemAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.SummaryItemAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency;

/**
 * Builds the order screen's composite adapter each time it is invoked; callbacks are bound to this
 * fragment and its view model.
 */
public final class OrderAdapterProvider implements Function0 {
    public final OrderFragment fragment;

    public OrderAdapterProvider(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderFragment.Companion companion = OrderFragment.Companion;
        OrderFragment orderFragment = this.fragment;
        Lazy purchaseUtilsDependency = orderFragment.purchaseUtilsDependency;
        // The dependency is read from the same Lazy for both adapters, so BookAdapter and
        // SummaryItemAdapter share one instance.
        CompositeAdapter.Builder builder = new CompositeAdapter.Builder()
                .add(new BookAdapter((PurchaseUtilsDependency) purchaseUtilsDependency.getValue(), (ImageManager) orderFragment.injectedService.getValue()))
                .add(new LitresSubscriptionAdapter())
                .add(new LitresBelverexAdapter())
                .add(new BookTitleAdapter())
                .add(new PaymentItemAdapter(new f0_2(orderFragment, 8)))
                .add(new SummaryItemAdapter((PurchaseUtilsDependency) purchaseUtilsDependency.getValue(),
                        new OrderFragmentAdapterClosure2x2(0, orderFragment, OrderFragment.class, "onPayClick", "onPayClick()V", 0),
                        new SpendBonusesToggleHandler(orderFragment),
                        new OrderFragmentAdapterClosure2x4(0, orderFragment.getViewModel(), OrderViewModel.class, "onRetryPurchaseSetBonusesRequest", "onRetryPurchaseSetBonusesRequest()V", 0)));
        // The sum callbacks take one argument (a String, or a SumVariantItem), which is why their
        // arity is 1 and the pay and retry callbacks have 0.
        OrderFragmentAdapterClosure2x5 onSumChanged = new OrderFragmentAdapterClosure2x5(1, orderFragment.getViewModel(), OrderViewModel.class, "onSumChanged", "onSumChanged(Ljava/lang/String;)V", 0);
        OrderFragmentAdapterClosure2x6 onSumClick = new OrderFragmentAdapterClosure2x6(1, orderFragment.getViewModel(), OrderViewModel.class, "onSumClick",
                "onSumClick(Lru/calvovel/android/checkout/core/presentation/purchase/order/model/SumVariantItem;)V", 0);
        // The top-up sum adapter is added last, after the other item adapters.
        return builder.add(new InputTopUpSumAdapter(onSumClick, onSumChanged)).build();
    }
}
