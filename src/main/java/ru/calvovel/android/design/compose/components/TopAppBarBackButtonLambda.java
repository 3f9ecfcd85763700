/*
 * Fills the navigation slot of a top app bar. If a back callback exists, it draws a tagged icon
 * button whose icon content is remembered and tinted with the stored color; otherwise it draws
 * nothing. Skip checks and tracing wrap the body as in other composable content.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarBackButtonLambda implements Function2 {
    public final Function0 onBackClick;
    public final long color;

    public TopAppBarBackButtonLambda(
            long color,
            Function0 onBackClick
    ) {
        this.onBackClick = onBackClick;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        if (c.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1210579289, changed2, -1, "ru.calvovel.android.design.compose.components.LitresTopAppBar.<anonymous> (LitresTopAppBar.kt:55)");
            }
            // Each branch opens its own replace group with a distinct key, so switching between
            // having and lacking a callback swaps the slot contents rather than matching old nodes
            // to new ones. Each start must be closed by endReplaceGroup within the same branch.
            if (onBackClick != null) {
                c.startReplaceGroup(472857866);
                // The icon lambda is remembered by key, so recompositions reuse it; it captures
                // the color passed at construction.
                IconButtonKt.IconButton(
                        onBackClick,
                        TestTagKt.testTag(Modifier.Companion, "TOP_APP_BAR_BACK_BTN_TAG"),
                        false,
                        null,
                        null,
                        null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1106384882, true, new LitresTopAppBarNavigationIconContent(color), c, 54),
                        c,
                        1572912,
                        60
                );
                c.endReplaceGroup();
            } else {
                // The null branch still opens and closes an empty group, which keeps the
                // composer's group structure consistent across both cases.
                c.startReplaceGroup(473257115);
                c.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
