/*
 * Turns a menu click into exactly one callback, chosen by three stored flags.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class MenuClickAction implements Function0 {
    public final FollowCallbacks $callbacks;
    public final boolean $isContentMenu;
    public final boolean $isPersonMenu;
    public final boolean $isSort;

    public MenuClickAction(boolean z, FollowCallbacks followCallbacks, boolean z2, boolean z3) {
        this.$isSort = z;
        this.$callbacks = followCallbacks;
        this.$isContentMenu = z2;
        this.$isPersonMenu = z3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flags are checked in a fixed order, so sort wins over the content menu, and the
        // content menu wins over the person menu. When all three are false, nothing is called.
        if (this.$isSort) {
            this.$callbacks.getOnSortClick().invoke();
        } else if (this.$isContentMenu) {
            // The menu callbacks receive null rather than an item.
            this.$callbacks.getOnContentMenuClicked().invoke(null);
        } else if (this.$isPersonMenu) {
            this.$callbacks.getOnPersonMenuClicked().invoke(null);
        }
        return Unit.INSTANCE;
    }
}
