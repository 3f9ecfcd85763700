/*
 * Runs DownloadAllQuotesButton again with a stored download callback, modifier and flag masks, so
 * Compose can repeat the call with the same arguments.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadAllQuotesButtonContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onDownloadAll;

    /**
     * The two masks come first here, changed before default, while the fields and the call list
     * them last. Callers must keep that order.
     */
    public DownloadAllQuotesButtonContent(int i, int i2, Modifier modifier, Function0 function0) {
        this.$onDownloadAll = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces execution of the saved changed mask, and the default mask is passed as
        // stored.
        DownloadAllQuotesButtonKt.DownloadAllQuotesButton(this.$onDownloadAll, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
