/*
 * Replays a NextBookInSeriesUpsellScreen call with its captured id, flag, callback and source
 * whenever Compose restarts that scope, using the Composer it receives as the first argument.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class NextBookInSeriesUpsellScreenLambda implements Function2 {
    public final long id;
    public final boolean flag;
    public final Function0 callback;
    public final SourceInternal source;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only cast and never used. The stored mask gets bit 0 set, so 0
        // becomes 1, before updateChangedFlags, and the replay counts as forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NextBookInSeriesUpsellScreenKt.NextBookInSeriesUpsellScreen(this.id, this.flag, this.callback, this.source, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public NextBookInSeriesUpsellScreenLambda(long id, boolean flag, Function0 callback, SourceInternal source, int changed) {
        this.id = id;
        this.flag = flag;
        this.callback = callback;
        this.source = source;
        this.changed = changed;
    }
}
