/*
 * Packs the arguments of one of two composable calls into a Function2, so that Compose can rerun
 * that call later by passing a Composer and a changed value. The kind field picks the target: 0
 * draws ArtImageKt.PlaceHolder, and 1 calls renderUi on a GenreViewHolder. The generic slots arg0
 * to arg2 hold different types for each kind and are cast back in invoke, so each constructor and
 * its switch branch must use the same slot order.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreBlockData;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;

public final class ArtImageGenreLambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final String label;
    public final int changedFlags;
    public final int kind;

    /**
     * Genre form, kind 1: arg0 holds the holder, arg1 the block data and arg2 the list state.
     */
    public ArtImageGenreLambda(GenreViewHolder holder, String label, GenreBlockData data, LazyListState state, int changedFlags) {
        this.kind = 1;
        this.arg0 = holder;
        this.label = label;
        this.arg1 = data;
        this.arg2 = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Placeholder form, kind 0: arg0 holds the modifier, arg1 the width and arg2 the height, and
     * either size may be null.
     */
    public ArtImageGenreLambda(Modifier modifier, Integer width, Integer height, String label, int changedFlags) {
        this.kind = 0;
        this.arg0 = modifier;
        this.arg1 = width;
        this.arg2 = height;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object third = this.arg2;
        Object second = this.arg1;
        Object first = this.arg0;
        // Any value other than 0 takes the genre branch, so a new kind needs its own case rather
        // than relying on default.
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) first;
                Integer width = (Integer) second;
                Integer height = (Integer) third;
                Composer composer = (Composer) composerArg;
                String label = this.label;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only unboxed and then ignored. The stored flags
                // with bit 0 set (4 becomes 5) go through updateChangedFlags instead.
                ArtImageKt.PlaceHolder(modifier, width, height, label, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                GenreViewHolder holder = (GenreViewHolder) first;
                GenreBlockData data = (GenreBlockData) second;
                LazyListState state = (LazyListState) third;
                Composer holderComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                String holderLabel = this.label;
                // Same flag handling as the placeholder branch, so the rerun does not depend on
                // the changed value that invoke received.
                holder.renderUi(holderLabel, data, state, holderComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
