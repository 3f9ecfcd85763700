/*
 * Re-runs BasicTextKt.a with seventeen values captured at construction: fifteen text arguments
 * followed by two flag words. The constructor stores each one, and invoke reads them back and
 * forwards them in constructor order, placing the Composer from its first argument between the
 * text arguments and the flags. Both flag words pass through the runtime's updateChangedFlags, and
 * only the first one has bit 0 set beforehand. The Integer second argument is cast and touched
 * through getClass, which throws on null, but it is never passed on.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFullLambda implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final Function1 onTextLayout;
    public final boolean softWrap;
    public final Map inlineContents;
    public final TextStyle style;
    /**
     * Kept as a plain int because TextOverflow is a Kotlin value class, whose underlying int is
     * what the callee receives.
     */
    public final int overflow;
    public final boolean selectable;
    public final int maxLines;
    public final int minLines;
    public final FontFamily.Resolver fontFamilyResolver;
    public final SelectionController selectionController;
    public final ColorProducer colorProducer;
    public final Function1 onPlaceholderLayout;
    public final TextAutoSize autoSize;
    public final int changed;
    public final int changed1;

    /**
     * Parameter order matches the call in invoke. Map and both Function1 values are raw types, so
     * nothing checks their contents before they reach BasicTextKt.a.
     */
    public BasicTextFullLambda(Modifier modifier, AnnotatedString annotatedString, Function1 onTextLayout, boolean softWrap, Map map, TextStyle textStyle, int overflow, boolean selectable, int maxLines, int minLines, FontFamily.Resolver resolver, SelectionController selectionController, ColorProducer colorProducer, Function1 onPlaceholderLayout, TextAutoSize textAutoSize, int changed, int changed1) {
        this.modifier = modifier;
        this.text = annotatedString;
        this.onTextLayout = onTextLayout;
        this.softWrap = softWrap;
        this.inlineContents = map;
        this.style = textStyle;
        this.overflow = overflow;
        this.selectable = selectable;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontFamilyResolver = resolver;
        this.selectionController = selectionController;
        this.colorProducer = colorProducer;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.autoSize = textAutoSize;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both words are converted here, unlike in the two shorter text variants. Only the first
        // word gets bit 0, so a stored 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Modifier modifier = this.modifier;
        AnnotatedString annotatedString = this.text;
        Function1 onTextLayout = this.onTextLayout;
        boolean softWrap = this.softWrap;
        Map map = this.inlineContents;
        TextStyle textStyle = this.style;
        int overflow = this.overflow;
        boolean selectable = this.selectable;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        FontFamily.Resolver resolver = this.fontFamilyResolver;
        SelectionController selectionController = this.selectionController;
        ColorProducer colorProducer = this.colorProducer;
        Function1 onPlaceholderLayout = this.onPlaceholderLayout;
        TextAutoSize textAutoSize = this.autoSize;
        // The Composer goes between autoSize and the two converted flag words. Any change to the
        // captured set must keep this order in step with the constructor.
        BasicTextKt.a(modifier, annotatedString, onTextLayout, softWrap, map, textStyle, overflow, selectable, maxLines, minLines, resolver, selectionController, colorProducer, onPlaceholderLayout, textAutoSize, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
