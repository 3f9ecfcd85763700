/*
 * Binds a click callback to one item so that invoke, which takes no arguments, can report the
 * click later. The variant decides how the item becomes the callback argument: a chapter yields
 * its id, a reader menu item is passed as itself, and an offer is passed only when it implements
 * MoreInfoClickable. The two-argument constructor fixes the variant at 2, which is the offer case.
 */
package solnovio.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.solnovio.ui.choosechapter.ChapterItem;
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem;

public final class ItemClickInvoker implements Function0 {
    // Selects the click handler: 0 = chapter, 1 = reader menu item, otherwise offer
    public final int variant;
    public final Function1 callback;
    public final Object item;

    /**
     * Any variant other than 0 or 1 acts as the offer case, so the item must have the type that
     * the chosen variant expects.
     */
    public ItemClickInvoker(Function1 callback, int variant, Object item) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The id is held as a Long and passed as the single callback argument.
                    Long id = ((ChapterItem) this.item).getId();
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ReaderMenuItem menuItem = (ReaderMenuItem) this.item;
                    this.callback.invoke(menuItem);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RegularOfferItem offer = (RegularOfferItem) this.item;
                    MoreInfoClickable clickable;
                    // An offer that does not implement MoreInfoClickable, or a null item, leaves
                    // clickable as null, and the callback is then skipped; casting a null item in
                    // the line above does not throw.
                    if (offer instanceof MoreInfoClickable) {
                        clickable = (MoreInfoClickable) offer;
                    } else {
                        clickable = null;
                    }
                    if (clickable != null) {
                        this.callback.invoke(clickable);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public ItemClickInvoker(RegularOfferItem item, Function1 callback) {
        this.variant = 2;
        this.item = item;
        this.callback = callback;
    }
}
