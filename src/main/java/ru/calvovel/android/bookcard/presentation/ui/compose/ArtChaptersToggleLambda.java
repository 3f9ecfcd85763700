/*
 * Replays one ArtChaptersContent call with a captured expanded flag and toggle callback whenever
 * Compose invokes it with a Composer. The constructor takes changedFlags first, unlike the field
 * order, so callers must pass the mask before the two arguments.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class ArtChaptersToggleLambda implements Function2 {
    public final boolean expanded;
    public final Function1 onToggle;
    public final int changedFlags;

    public ArtChaptersToggleLambda(int changedFlags, boolean expanded, Function1 onToggle) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        List<ArtsOrderDomain> list = ArtChaptersScreenKt.getSortingOrders();
        // The captured mask gets bit 0 set before updateChangedFlags, forcing ArtChaptersContent
        // to run. The Integer passed to invoke only has to be an Integer, since its value is never
        // forwarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArtChaptersScreenKt.ArtChaptersContent(this.expanded, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
