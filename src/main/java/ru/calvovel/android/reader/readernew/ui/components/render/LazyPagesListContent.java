/*
 * Restart lambda for VerticalPager that captures the page list, the list state, the enabled flag,
 * the modifier and the changed word, and replays the pager call with them when invoked.
 */
package ru.calvovel.android.reader.readernew.ui.components.render;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyPagesListContent implements Function2 {
    /**
     * Held as given and passed to the pager without being read or copied here.
     */
    public final List pages;
    public final LazyListState listState;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public LazyPagesListContent(List pages, LazyListState listState, boolean enabled, Modifier modifier, int changed) {
        this.pages = pages;
        this.listState = listState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer's changedArg is unused. The captured word gets bit 0 ORed in and goes
        // through updateChangedFlags, and the other four arguments are replayed in their captured
        // order.
        ReaderPagesListKt.VerticalPager(this.pages, this.listState, this.enabled, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
