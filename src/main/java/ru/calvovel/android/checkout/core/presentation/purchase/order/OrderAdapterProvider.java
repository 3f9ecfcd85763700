/*
 * Builds the composite list adapter for the order screen when invoked. It registers one
 * sub-adapter per row kind and wires their callbacks back to the OrderFragment and its view model.
 * The fragment is read at invoke time, so its dependencies and view model must already be
 * available then.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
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

public final class OrderAdapterProvider implements Function0 {
    public final OrderFragment fragment;

    public OrderAdapterProvider(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderFragment.Companion companion = OrderFragment.Companion;
        OrderFragment orderFragment = this.fragment;
        // lazyOf wraps a value that is already computed. getPurchaseUtilsDependency is called
        // once, right here, and the book and summary adapters receive the same instance.
        Lazy purchaseUtilsDependency = LazyKt.lazyOf(orderFragment.getPurchaseUtilsDependency());
        CompositeAdapter.Builder builder = new CompositeAdapter.Builder()
                .add(new BookAdapter((PurchaseUtilsDependency) purchaseUtilsDependency.getValue(), (ImageManager) orderFragment.injectedService.getValue()))
                .add(new LitresSubscriptionAdapter())
                .add(new LitresBelverexAdapter())
                .add(new BookTitleAdapter())
                .add(new PaymentItemAdapter(() -> {
                    // The payment items and the current selection are read when the row is
                    // clicked, not when the adapter is built, so the dialog always shows the
                    // latest list.
                    orderFragment.showPaymentTypeDialog(orderFragment.getPaymentItems(), orderFragment.getSelectedPaymentItem());
                    return Unit.INSTANCE;
                }))
                .add(new SummaryItemAdapter((PurchaseUtilsDependency) purchaseUtilsDependency.getValue(),
                        new OrderFragmentAdapterClosure2x2(orderFragment),
                        new SpendBonusesToggleHandler(orderFragment),
                        new OrderFragmentAdapterClosure2x4(orderFragment.getViewModel())));
        // Both top-up callbacks are bound to the view model instance that exists now; a later
        // replacement of the view model would not reach them.
        OrderFragmentAdapterClosure2x5 onSumChanged = new OrderFragmentAdapterClosure2x5(orderFragment.getViewModel());
        OrderFragmentAdapterClosure2x6 onSumClick = new OrderFragmentAdapterClosure2x6(orderFragment.getViewModel());
        // The click handler goes first and the sum-changed handler second, matching
        // InputTopUpSumAdapter's parameter order.
        return builder.add(new InputTopUpSumAdapter(onSumClick, onSumChanged)).build();
    }
}
