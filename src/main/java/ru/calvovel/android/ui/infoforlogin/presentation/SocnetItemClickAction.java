/*
 * Binds one social network item to a shared item-click callback as a no-argument action; invoking
 * it calls onItemClick with the captured item, so a list can create one action per item.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocnetItemClickAction implements Function0<Unit> {
    public final SocnetItem item;
    public final Function1<? super SocnetItem, Unit> onItemClick;

    public SocnetItemClickAction(Function1<? super SocnetItem, Unit> onItemClick, SocnetItem item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        this.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
