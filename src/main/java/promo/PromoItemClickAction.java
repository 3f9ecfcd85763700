/*
 * Zero-argument callback that reports a click on a promo item. It passes the stored item and that
 * item's book id to the holder's listener, then returns Unit. The listener is read from the holder
 * at invoke time, so the one held then receives the click.
 */
package promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem;

public final class PromoItemClickAction implements Function0 {

    public final PromoNextBookHolder holder;
    public final PromoNextBookItem item;

    public PromoItemClickAction(PromoNextBookHolder promoNextBookHolder, PromoNextBookItem promoNextBookItem) {
        this.holder = promoNextBookHolder;
        this.item = promoNextBookItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PromoNextBookHolder promoNextBookHolder = this.holder;
        PromoNextBookItem promoNextBookItem = this.item;
        promoNextBookHolder.listener.onPromoItemClick(promoNextBookItem, promoNextBookItem.getBookId());
        return Unit.INSTANCE;
    }
}
