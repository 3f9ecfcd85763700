/*
 * Routes one tap either to the person-menu callback with null or to the sort callback, depending
 * on two flags fixed at construction.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonMenuSortAction implements Function0 {
    public final boolean personMenuOpen;
    public final ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks callbacks;
    public final boolean sortEnabled;

    public PersonMenuSortAction(boolean personMenuOpen,
                                ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks callbacks,
                                boolean sortEnabled) {
        this.personMenuOpen = personMenuOpen;
        this.callbacks = callbacks;
        this.sortEnabled = sortEnabled;
    }

    @Override
    public final Object invoke() {
        // The menu check wins: with both flags true only onPersonMenuClicked runs, and with both
        // false nothing is called.
        if (personMenuOpen) {
            callbacks.getOnPersonMenuClicked().invoke(null);
        } else if (sortEnabled) {
            callbacks.getOnSortClick().invoke();
        }
        return Unit.INSTANCE;
    }
}
