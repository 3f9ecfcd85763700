/*
 * Draws the checkout completion top bar title as a composable lambda. The text is the localized
 * title or an empty string, depending on showTitle, and is shown in the title2 style and the
 * theme's primary content color under a fixed test tag. The composer may skip the whole body when
 * its inputs are unchanged, and trace calls bracket the work while a trace is running.
 */
package app.checkout.completion;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class CheckoutCompletionAppBar implements Function2 {
    public final boolean showTitle;

    public CheckoutCompletionAppBar(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Integer) rawChanged).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping,
        // nothing is drawn, and skipToGroupEnd keeps the slot table in step.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2026165365, intValue, -1, "ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionAppBar.<anonymous> (CheckoutCompletionRootLayout.kt:83)");
            }
            Modifier testTag = TestTagKt.testTag(Modifier.Companion, "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_TITLE_TAG");
            // Stays empty when showTitle is false, so the Text keeps its place and tag but shows
            // nothing.
            String str = "";
            if (this.showTitle) {
                // Each branch opens its own replace group, even the empty one, so toggling
                // showTitle swaps groups instead of misaligning remembered state.
                composer.startReplaceGroup(-1524725948);
                str = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.checkout_completion_title, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-21803341);
                composer.endReplaceGroup();
            }
            TextStyle title2 = LitresTextStyles.INSTANCE.getTitle2();
            TextKt.Text_Nvy7gAk(str, testTag, AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title2, composer, 48, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
