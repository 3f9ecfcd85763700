/*
 * Captures the arguments of one ArtChaptersHeader call and replays it when invoked with a
 * Composer. The title, the nullable count and both callbacks are passed through unchanged, and
 * only the changed mask is adjusted.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class ArtChaptersContentLambda implements Function2 {
    public final String title;
    public final Integer count;
    public final Function0 onClick;
    public final Function0 onRetry;
    /**
     * Changed mask captured at construction; invoke forwards this value, not the Integer it
     * receives.
     */
    public final int changedFlags;

    public ArtChaptersContentLambda(String title, Integer count, Function0 onClick, Function0 onRetry, int changedFlags) {
        this.title = title;
        this.count = count;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        List<ArtsOrderDomain> list = ArtChaptersScreenKt.getSortingOrders();
        // Setting bit 0 marks the call as forced, so the header recomposes even if its captured
        // arguments look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArtChaptersScreenKt.ArtChaptersHeader(this.title, this.count, this.onClick, this.onRetry, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
