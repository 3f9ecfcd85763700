/*
 * Captures a list of search hits, the query string, hit-click and clear callbacks, a modifier, and
 * a changed and a default mask. On invoke it calls ResultsList with them and the Composer it
 * receives.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class SearchContentLambda
implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * The list is held as a raw ImmutableList and forwarded as is; this class neither reads nor
     * copies its elements.
     */
    public final ImmutableList $hits;
    public final Function0 $onClear;
    public final Function1 $onHitClick;
    public final String $query;
    public final Modifier $modifier;

    /**
     * The parameter order matches the ResultsList call: hits, query, onHitClick, onClear,
     * modifier, then the two masks. Swapping the two int masks would still compile.
     */
    public SearchContentLambda(ImmutableList immutableList, String string, Function1 onHitClick, Function0 onClear, Modifier modifier, int changed, int defaults) {
        this.$hits = immutableList;
        this.$query = string;
        this.$onHitClick = onHitClick;
        this.$onClear = onClear;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        ImmutableList immutableList = this.$hits;
        String string = this.$query;
        Function1 onHitClick = this.$onHitClick;
        Function0 onClear = this.$onClear;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        // ORs bit 0 into the captured mask, so 4 becomes 5, before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The default mask is forwarded unchanged, unlike the changed mask above it.
        int $$default = this.$$default;
        ReaderSearchContentKt.ResultsList(immutableList, string, onHitClick, onClear, modifier, $composer, updatedFlags, $$default);
        return Unit.INSTANCE;
    }
}
