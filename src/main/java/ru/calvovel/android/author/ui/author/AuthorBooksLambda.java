/*
 * Holds the arguments of one AuthorTabRow call so that Compose can run that call again when its
 * scope restarts. Compose calls invoke with a Composer and an int, and invoke passes the six
 * stored values, in their original order, back to AuthorPagerLayoutKt.AuthorTabRow.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;

public final class AuthorBooksLambda implements Function2 {
    public final List $items;
    public final PagerState $pagerState;
    public final SendNonFatalUseCase $sendNonFatal;
    /**
     * Change bits from the original call. The reissued call is built from these, not from the int
     * that invoke receives.
     */
    public final int $$changed;
    public final AuthorUiState $uiState;
    public final SnapshotStateList $unknownPagesIndexes;

    public AuthorBooksLambda(AuthorUiState uiState, SnapshotStateList unknownPagesIndexes, List items, PagerState pagerState, SendNonFatalUseCase sendNonFatal, int changed) {
        this.$uiState = uiState;
        this.$unknownPagesIndexes = unknownPagesIndexes;
        this.$items = items;
        this.$pagerState = pagerState;
        this.$sendNonFatal = sendNonFatal;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // ORing in 1 sets the low bit before updateChangedFlags adjusts the rest, so the restarted
        // call is marked to run rather than be skipped.
        AuthorPagerLayoutKt.AuthorTabRow(this.$uiState, this.$unknownPagesIndexes, this.$items, this.$pagerState, this.$sendNonFatal, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
