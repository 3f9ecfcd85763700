/*
 * Captures every argument of a PromoNextBookContent call, including the ColumnScope and click
 * callback, so the composable can be re-run when Compose restarts it. invoke casts its first
 * argument to the Composer and passes the saved values through unchanged, in the order the
 * composable takes them.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromoNextBookContentLambda implements Function2 {
    /**
     * Passed back as the first argument on each replay, so the restarted content is laid out in
     * the same column.
     */
    public final ColumnScope columnScope;
    public final boolean enabled;
    public final boolean expanded;
    public final long bookId;
    public final int changedFlags;
    public final Locale locale;
    public final Function0 onClick;

    public PromoNextBookContentLambda(ColumnScope columnScope, long bookId, boolean expanded, boolean enabled, Function0 onClick, Locale locale, int changedFlags) {
        this.columnScope = columnScope;
        this.bookId = bookId;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onClick = onClick;
        this.locale = locale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Forces recomposition by adding bit 1 to the captured flags rather than using the new
        // changed value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromoNextBookViewKt.PromoNextBookContent(this.columnScope, this.bookId, this.expanded, this.enabled, this.onClick, this.locale, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
