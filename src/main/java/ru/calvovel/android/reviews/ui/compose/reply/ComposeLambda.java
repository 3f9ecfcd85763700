/*
 * One Function2 class carries three composable bodies, chosen by lambdaId, and each body reads its
 * own type out of the shared captured object: a reply screen's top app bar, a book list's title
 * text, and a single-pane scene's content. Every body follows the same pattern: decide from the
 * changed-flags integer whether to run or skip, wrap the work in trace start and end calls while
 * tracing is active, and return Unit.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation3.scene.SinglePaneScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListLayoutKt;

public final class ComposeLambda implements Function2 {
    public final int lambdaId;
    /**
     * Its type depends on lambdaId: WriteReplyForCommentCallbacks for 0, String for 1,
     * SinglePaneScene otherwise; a mismatch fails with ClassCastException on invoke.
     */
    public final Object captured;

    public ComposeLambda(Object captured, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is the changed-flags integer Compose passes to the lambda; obj is the Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.lambdaId) {
            case 0:
                WriteReplyForCommentCallbacks callbacks = (WriteReplyForCommentCallbacks) this.captured;
                Composer composer = (Composer) obj;
                // Skipping is possible only when the low two bits equal 2: for flags 2, (2 & 3) is
                // 2, so the first argument is false and the composer may skip; for flags 0 or 3 it
                // must run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1221786108, intValue, -1, "ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentLayout.<anonymous> (WriteReplyForCommentLayout.kt:59)");
                    }
                    // Passes the page callbacks' onDismiss handler to the top app bar with changed
                    // flags 0.
                    WriteReplyForCommentLayoutKt.WriteReplyForCommentTopAppBar(callbacks.getPageCallbacks().getOnDismiss(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String title = (String) this.captured;
                Composer composer2 = (Composer) obj;
                int booksListFlags = BooksListLayoutKt.stableFlags;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-458034235, intValue, -1, "ru.calvovel.android.ui.fragments.booklists.compose.BooksListTopBar.<anonymous> (BooksListLayout.kt:52)");
                    }
                    TextStyle title2 = LitresTextStyles.INSTANCE.getTitle2();
                    // The text color is the primary content color of the current Material color
                    // scheme; title2 supplies the text style.
                    long contentColor = AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable));
                    TextKt.Text_Nvy7gAk(title, null, contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title2, composer2, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any lambdaId other than 0 or 1 lands here.
            default:
                SinglePaneScene scene = (SinglePaneScene) this.captured;
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-322904035, intValue, -1, "androidx.navigation3.scene.SinglePaneScene.content.<anonymous> (SinglePaneScene.kt:28)");
                    }
                    scene.b.Content(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
