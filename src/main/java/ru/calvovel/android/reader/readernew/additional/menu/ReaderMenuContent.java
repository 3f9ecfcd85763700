/*
 * Captures a ReaderMenuScreenHost, a Unit value, an action callback and a changed mask, and on
 * invoke calls host.Content with them and the Composer it receives.
 */
package ru.calvovel.android.reader.readernew.additional.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderMenuContent
implements Function2 {
    /**
     * The host is dereferenced on every invoke, so a null host makes invoke throw
     * NullPointerException.
     */
    public final ReaderMenuScreenHost $host;
    public final Function1 $onAction;
    public final Unit $marker;
    public final int $$changed;

    public ReaderMenuContent(ReaderMenuScreenHost readerMenuScreenHost, Unit unit, Function1 onAction, int changed) {
        this.$host = readerMenuScreenHost;
        this.$marker = unit;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        ReaderMenuScreenHost host = this.$host;
        Unit unit = this.$marker;
        Function1 onAction = this.$onAction;
        int changed = this.$$changed;
        // Bit 0 is set on the captured mask before updateChangedFlags, so a captured 2 becomes 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        host.Content(unit, onAction, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
