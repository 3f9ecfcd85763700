/*
 * Re-runs the empty-state composable with a stored modifier, forwarding change flags with bit 0
 * set and the separate flags value unchanged.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyViewContent implements Function2 {
    public final int changedBits;
    /**
     * Passed as the composable's last argument as is; unlike changedBits it is not normalized.
     */
    public final int flags;
    public final Modifier modifier;

    public EmptyViewContent(Modifier modifier, int changedBits, int flags) {
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        BookmarksScreenKt.EmptyView(this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
