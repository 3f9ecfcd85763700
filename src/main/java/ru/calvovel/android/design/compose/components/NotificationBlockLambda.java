/*
 * Re-runs the notification block composable with the text, modifier, color and line limit captured
 * at creation, handing the supplied Composer along.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationBlockLambda implements Function2 {
    public final long color;
    public final int changedFlags;
    public final Modifier modifier;
    public final int maxLines;
    public final String text;
    public final int defaultFlags;

    /**
     * The constructor order (text, modifier, color, maxLines) differs from the call order
     * (modifier, maxLines, text, color), so keep the two in step when adding arguments.
     */
    public NotificationBlockLambda(String text, Modifier modifier, long color, int maxLines, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        Modifier modifier = this.modifier;
        String text = this.text;
        long color = this.color;
        // The incoming Integer is unboxed but unused. The block receives the captured changedFlags
        // instead, with the lowest bit set and passed through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultFlags = this.defaultFlags;
        NotificationBlockKt.NotificationBlock_ww6aTOc(modifier, this.maxLines, text, color, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
