/*
 * Restart callback for the expandable text composable. It holds the text, line limit and line
 * height, together with two flag words that are handed back when Compose re-runs the scope.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableTextContent implements Function2 {
    public final String text;
    public final int maxLines;
    public final long lineHeight;
    public final int changedFlags;
    public final int changedDefault;

    /**
     * The constructor takes maxLines and lineHeight before text, but invoke passes text first.
     * Keep both orders in mind when adding a parameter.
     */
    public ExpandableTextContent( int maxLines, long lineHeight, String text, int changedFlags, int changedDefault) {
        this.text = text;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.changedFlags = changedFlags;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.text;
        int i = this.maxLines;
        // Only changedFlags is forced and updated; changedDefault is passed through exactly as
        // recorded. lineHeight goes over as a raw long, never wrapped.
        PaperComponentsKt.ExpandableText_FNF3uiM(str, i, this.lineHeight, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
