/*
 * Composable bodies written as two-argument functions that take the Composer and a changed-flags
 * integer. Variant 0 draws a book tile's content inside the app theme, and the other variant draws
 * the confirm button of the auto-bookmark dialog. Each branch first asks the composer whether to
 * execute. It then either runs the body between trace events, which are recorded only while
 * tracing, or skips to the group end. It returns Unit in both cases.
 */
package app.clicklisteners;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;

public final class ComposeContentLambda implements Function2 {

    public final int variant;
    /**
     * first and second hold the BookViewHolder and ComposeView for variant 0, otherwise the
     * confirm callback and the button label text.
     */
    public final Object first;
    public final Object second;

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = this.variant;
        Object second = this.second;
        Object first = this.first;
        // Used only by the default branch; variant 0 computes the same test inline.
        boolean hasChanges = false;
        switch (i) {
            case 0: {
                BookViewHolder holder = (BookViewHolder) first;
                ComposeView view = (ComposeView) second;
                int stable = BookViewHolder.$stable;
                // When the two low bits equal 2, nothing changed and execution may be skipped. For
                // example, 2 & 3 = 2 gives false, while 0 or 3 gives true. The lowest bit is
                // passed separately.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The trace start here pairs with traceEventEnd below, and both are guarded by
                    // the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(321134593, intValue, -1, "ru.calvovel.android.tiles.viewholder.render.BookViewHolder.<anonymous>.<anonymous> (BookViewHolder.kt:118)");
                    }
                    // BookViewContent(0, holder, view) is wrapped in a remembered composable
                    // lambda, so the same instance is reused across recompositions, and is passed
                    // to LitresTheme as its content.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(537034670, true, new BookViewContent(0, holder, view), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content already emitted for this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onConfirm = (Function0) first;
                String okButtonTag = (String) second;
                if ((intValue & 3) != 2) {
                    hasChanges = true;
                }
                if (composer.shouldExecute(hasChanges, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-16174849, intValue, -1, "ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView.<anonymous> (ConfirmAutoBookmarkView.kt:45)");
                    }
                    // onConfirm becomes the click handler, and the fixed test tag lets UI tests
                    // find the button. The label content is built from okButtonTag.
                    ButtonKt.TextButton(onConfirm, TestTagKt.testTag(Modifier.Companion, "CONFIRM_AUTO_BOOKMARK_ALERT_DIALOG_POSITIVE_BTN_TAG"), false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1897537532, true, new c0_2(okButtonTag, 2), composer, 54), composer, 805306416, 508);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
