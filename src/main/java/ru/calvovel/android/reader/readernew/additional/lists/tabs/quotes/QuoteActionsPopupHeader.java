/*
 * Calls ActionRow again with a stored title resource id, title text, time in milliseconds, dismiss
 * callback and dirty mask.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuoteActionsPopupHeader implements Function2 {
    public final Function0 $onDismiss;
    public final long $timeMillis;
    public final String $title;
    public final int $titleRes;
    public final int $$dirty;

    /**
     * The constructor order is the same as the ActionRow call: resource id, text, time, callback,
     * then mask.
     */
    public QuoteActionsPopupHeader(int i, String str, long j, Function0 function0, int i2) {
        this.$titleRes = i;
        this.$title = str;
        this.$timeMillis = j;
        this.$onDismiss = function0;
        this.$$dirty = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into the dirty mask forces ActionRow to execute, and no default mask is
        // involved.
        QuoteActionsPopupKt.ActionRow(this.$titleRes, this.$title, this.$timeMillis, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
