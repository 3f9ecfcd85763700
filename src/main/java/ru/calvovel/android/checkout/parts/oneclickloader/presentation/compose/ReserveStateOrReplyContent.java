/*
 * Restart callback shared by the one-click reserve state layout and the review reply body; the int
 * passed last selects which one invoke re-calls. Three untyped fields carry that call's arguments
 * and are cast back to their real types inside each branch. The stored changed mask is forwarded
 * with bit 0 set, and the Integer argument is ignored in both branches.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState;
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState;
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks;
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentDataLayoutKt;

public final class ReserveStateOrReplyContent implements Function2 {
    // 0 re-invokes the reserve state layout, any other value the reply layout
    public final int $default;
    public final int $$changed;
    /**
     * Holds OneClickLoaderCallbacks when the selector is 0 and WriteReplyForCommentCallbacks
     * otherwise. The casts in invoke throw ClassCastException if the selector and the stored
     * objects disagree.
     */
    public final Object $callbacks;
    public final Object $state;
    public final Object $this_OneClickLoaderReserveStateLayout;

    /**
     * Arguments arrive as receiver or review state, then state or list state, then callbacks, then
     * the changed mask, with the selector last. For example, new ReserveStateOrReplyContent(scope,
     * reserve, callbacks, 6, 0) re-runs the reserve layout with mask 6.
     */
    public ReserveStateOrReplyContent(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$default = i2;
        this.$this_OneClickLoaderReserveStateLayout = obj;
        this.$state = obj2;
        this.$callbacks = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$default) {
            case 0:
                ColumnScope columnScope = (ColumnScope) this.$this_OneClickLoaderReserveStateLayout;
                OneClickLoaderUiState.Loaded.Reserve reserve = (OneClickLoaderUiState.Loaded.Reserve) this.$state;
                OneClickLoaderCallbacks oneClickLoaderCallbacks = (OneClickLoaderCallbacks) this.$callbacks;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The column scope goes first because the reserve layout is called as an extension
                // on it.
                OneClickLoaderReserveStateLayoutKt.OneClickLoaderReserveStateLayout(columnScope, reserve, oneClickLoaderCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // In this branch the field named for the column scope holds the review state, and
                // $state holds the LazyListState used by the reply body.
                ReviewUiState reviewUiState = (ReviewUiState) this.$this_OneClickLoaderReserveStateLayout;
                LazyListState lazyListState = (LazyListState) this.$state;
                WriteReplyForCommentCallbacks writeReplyForCommentCallbacks = (WriteReplyForCommentCallbacks) this.$callbacks;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                WriteReplyForCommentDataLayoutKt.reviewPartBody(reviewUiState, lazyListState, writeReplyForCommentCallbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
