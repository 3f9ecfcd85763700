/*
 * Re-invokes BasicTextKt.BasicText_VhcvRP8_2 with text, modifier, style, a layout callback,
 * overflow, wrapping, line limits and inline content captured at construction. It has the same
 * shape as BasicTextLambda without the ColorProducer. invoke takes the Composer from its first
 * argument, converts the first flag word after setting bit 0, and passes the second word
 * unchanged.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextSimpleLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    /**
     * Holds TextOverflow's underlying int, matching how the callee receives that value class.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContents;
    public final int changed;
    public final int changed1;

    /**
     * Arguments line up one to one with the call in invoke. The last two ints are the flag words.
     */
    public BasicTextSimpleLambda(AnnotatedString annotatedString, Modifier modifier, TextStyle textStyle, Function1 function1, int overflow, boolean softWrap, int maxLines, int minLines, Map map, int changed, int changed1) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContents = map;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Uses the same conversion as the other variants: a stored 2 becomes 3, which
        // updateChangedFlags then maps.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AnnotatedString annotatedString = this.text;
        Modifier modifier = this.modifier;
        TextStyle textStyle = this.style;
        Function1 function1 = this.onTextLayout;
        int overflow = this.overflow;
        boolean softWrap = this.softWrap;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        Map map = this.inlineContents;
        BasicTextKt.BasicText_VhcvRP8_2(annotatedString, modifier, textStyle, function1, overflow, softWrap, maxLines, minLines, map, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
