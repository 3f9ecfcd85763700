/*
 * Replays one DetailInfo call with captured enabled state, text, count and loading state when
 * Compose invokes it with a Composer. The constructor lists count and the mask before text and the
 * two booleans, so its argument order differs from the DetailInfo call.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DraftChapterLambda implements Function2 {
    public final boolean isEnabled;
    public final String text;
    public final int count;
    public final boolean isLoading;
    public final int changedFlags;

    public DraftChapterLambda(int count, int changedFlags, String text, boolean isEnabled, boolean isLoading) {
        this.isEnabled = isEnabled;
        this.text = text;
        this.count = count;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces DetailInfo to recompose, and the caller's changed Integer is not forwarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DraftChapterKt.DetailInfo(this.isEnabled,  this.text,  this.count, this.isLoading, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
