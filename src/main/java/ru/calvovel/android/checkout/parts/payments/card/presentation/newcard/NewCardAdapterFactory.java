package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoAdapter;
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoValidationHelper;
import ru.calvovel.android.checkout.presentation.adapter.ActionButtonAdapter;
import ru.calvovel.android.checkout.presentation.adapter.ProductItemAdapter;
import ru.calvovel.android.checkout.presentation.adapter.TopUpSummaryAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;

public final class NewCardAdapterFactory implements Function0<CompositeAdapter> {
    /**
     * Read only inside invoke, so the helper, image manager and view model are fetched when an
     * adapter is built, not when the factory is created.
     */
    public final NewCardPaymentFragment fragment;

    public NewCardAdapterFactory(NewCardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CompositeAdapter invoke() {
        // Each call builds new section adapters and a new composite; the card adapter gets
        // callbacks tied to the fragment's scrollToCardViewHolder and the view model's
        // updateCardData, which takes the entered CardInfoData, while the action button is tied to
        // clickActionBtn.
        return new CompositeAdapter.Builder()
                .add(new CardInfoAdapter(
                        (CardInfoValidationHelper) fragment.cardInfoHelper.getValue(),
                        new NewCardPaymentFragment$adapter$2$1(
                                0, fragment, NewCardPaymentFragment.class, "scrollToCardViewHolder", "scrollToCardViewHolder()V", 0
                        ),
                        new NewCardPaymentFragment$adapter$2$2(
                                1, fragment.getViewModel(), NewCardViewModel.class, "updateCardData", "updateCardData(Lru/calvovel/android/checkout/parts/payments/card/presentation/newcard/adapter/CardInfoData;)V", 0
                        )
                ))
                .add(new ProductItemAdapter((ImageManager) fragment.imageManager.getValue()))
                .add(new ActionButtonAdapter(new NewCardPaymentFragment$adapter$2$3(
                        0, fragment.getViewModel(), NewCardViewModel.class, "clickActionBtn", "clickActionBtn()V", 0
                )))
                .add(new TopUpSummaryAdapter())
                .build();
    }
}
