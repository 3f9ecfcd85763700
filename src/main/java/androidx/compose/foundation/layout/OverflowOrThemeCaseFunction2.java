package androidx.compose.foundation.layout;

import android.content.Context;

import java.lang.reflect.Method;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;

/**
 * Runs one of three bodies, chosen by a. The casts on b and c in each case must match what was
 * captured for that index. Any index other than 0 or 1 runs the theme case.
 */
public final class OverflowOrThemeCaseFunction2 implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;

    public OverflowOrThemeCaseFunction2(int caseIndex, Object subject, Object content) {
        this.a = caseIndex;
        this.b = subject;
        this.c = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.a;
        boolean executeFlow = false;
        boolean executeTheme = true;
        Object content = this.c;
        Object subject = this.b;
        switch (caseIndex) {
            case 0:
                FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) subject;
                Function3 overflowContent = (Function3) content;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // If the low two bits of the flags equal 2, the arguments are unchanged and the
                // group may be skipped. Any other value makes it run. Bit 0 is passed on as the
                // force flag.
                if ((intValue & 3) != 2) {
                    executeFlow = true;
                }
                if (composer.shouldExecute(executeFlow, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1173882609, intValue, -1, "androidx.compose.foundation.layout.ContextualFlowRowOverflow.Companion.expandIndicator.<anonymous>.<anonymous> (FlowLayoutOverflow.kt:366)");
                    }
                    // Every run wraps the overflow state in a new scope object. The overflow
                    // content gets 0 as its own flags.
                    overflowContent.invoke(new ContextualFlowRowOverflowScopeImpl(flowLayoutOverflowState), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) subject;
                CoroutineScope coroutineScope = (CoroutineScope) content;
                // Text and selection come from the visual text at the moment the menu is built.
                // The items therefore follow the current selection, not the one present when this
                // object was created.
                // The library's private addBasicTextFieldTextContextMenuComponents$lambda$0 is this body
                // (addPlatformTextContextMenuItems over the visual text and selection plus the text field items).
                try {
                    Method menuItems = TextFieldSelectionState_androidKt.class.getDeclaredMethod("addBasicTextFieldTextContextMenuComponents$lambda$0", TextFieldSelectionState.class, CoroutineScope.class, TextContextMenuBuilderScope.class, Context.class);
                    menuItems.setAccessible(true);
                    menuItems.invoke(null, textFieldSelectionState, coroutineScope, (TextContextMenuBuilderScope) p1, (Context) p2);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
            default:
                ColorScheme colorScheme = (ColorScheme) subject;
                Function2 themeContent = (Function2) content;
                Composer themeComposer = (Composer) p1;
                int themeFlags = ((Integer) p2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = LitresThemeKt.getLocalEinkStyle();
                if ((themeFlags & 3) == 2) {
                    executeTheme = false;
                }
                if (themeComposer.shouldExecute(executeTheme, themeFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1101422575, themeFlags, -1, "ru.calvovel.android.design.compose.theme.LitresTheme.<anonymous> (LitresTheme.kt:71)");
                    }
                    // Only the color scheme is given. Default mask 6 (binary 110) marks the second
                    // and third parameters as defaulted, matching the two nulls.
                    MaterialThemeKt.MaterialTheme(colorScheme, null, null, themeContent, themeComposer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
