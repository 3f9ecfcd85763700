/*
 * Re-invokes SourcesRow with the source set, the refresh-enabled flag and both callbacks captured
 * at construction. Compose uses this to recompose that row alone, passing the stored change flags
 * with the lowest bit set.
 */
package ru.calvovel.android.customdebug.logs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugLogsSourcesLambda implements Function2<Composer, Integer, Unit> {
    public final Function1<? super String, Unit> $onSelect;
    public final Function0<Unit> $onRefresh;
    public final boolean $refreshEnabled;
    public final int $$changed;
    public final Set<String> $sources;

    /**
     * The constructor's argument order differs from the field declaration order, but each value
     * goes to the field that invoke later passes to SourcesRow.
     */
    public DebugLogsSourcesLambda(Set<String> set, boolean z, Function1<? super String, Unit> function1, Function0<Unit> function0, int i) {
        this.$sources = set;
        this.$refreshEnabled = z;
        this.$onSelect = function1;
        this.$onRefresh = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        Set<String> set = this.$sources;
        boolean z = this.$refreshEnabled;
        Function1<? super String, Unit> function1 = this.$onSelect;
        Function0<Unit> function0 = this.$onRefresh;
        // The lowest flag bit is set before updateChangedFlags; the num argument from the composer
        // does not affect the flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = DebugLogsScreenKt.$stable;
        DebugLogsScreenKt.SourcesRow(set, z, function1, function0, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
