package actions;

import app.clicklisteners.PrivateMembers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem;

// Click on the promo next book banner: reports the item and its book id to the holder's listener.
public final class PromoNextBookClickAction implements Function0 {
    public final PromoNextBookHolder holder;
    public final PromoNextBookItem item;

    public PromoNextBookClickAction(PromoNextBookHolder holder, PromoNextBookItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The holder keeps its listener private, so it is read by its field name.
        PromoNextBookAdapter.PromoItemListener listener = (PromoNextBookAdapter.PromoItemListener) PrivateMembers.readPrivateField(this.holder, "listener");
        listener.onPromoItemClick(this.item, this.item.getBookId());
        return Unit.INSTANCE;
    }
}
