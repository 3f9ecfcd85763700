/*
 * Draws text content in one of two variants chosen by the stored index. Variant 0 shows the dialog
 * message centered, in the primary content color, with a test tag; every other index shows
 * untagged text with no alignment, in the secondary content color. Both variants use the body M
 * style and run under the composer's skip check with optional tracing. The changed value is
 * unboxed inside each branch, so it must be a non-null Integer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final int variantIndex;

    public TextContentLambda(String text, int variantIndex) {
        this.variantIndex = variantIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variantIndex = this.variantIndex;
        Composer c = (Composer) composer;
        // Only 0 selects the first variant; negative and larger indexes all reach the default
        // branch.
        switch (variantIndex) {
            case 0:
                int changed2 = ((Integer) changed).intValue();
                // When the low two bits of the mask equal 2 and skipping is allowed, nothing is
                // drawn and the composer skips to the group end, keeping the earlier text.
                if (c.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2064557948, changed2, -1, "ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView.<anonymous> (ConfirmAutoBookmarkView.kt:36)");
                    }
                    // The color is read from the current MaterialTheme color scheme, so it follows
                    // theme changes. The test tag lets Compose UI test finders locate the text
                    // node.
                    TextKt.Text_Nvy7gAk(this.text, TestTagKt.testTag(Modifier.Companion, "CONFIRM_AUTO_BOOKMARK_ALERT_DIALOG_TEXT_TAG"), AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(c, MaterialTheme.$stable)), null, 0, null, null, null, 0, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyM(), c, 48, 12582912, 130040);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int changed3 = ((Integer) changed).intValue();
                if (c.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(847304650, changed3, -1, "ru.calvovel.android.auth.presentation.password.PasswordTextField.<anonymous> (PasswordTextField.kt:53)");
                    }
                    // Here the secondary color getter also receives the composer. Unlike variant
                    // 0, no alignment or test tag is set.
                    TextKt.Text_Nvy7gAk(this.text, null, AttrsKt.getContentSecondary(MaterialTheme.INSTANCE.getColorScheme(c, MaterialTheme.$stable), c, 0), null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyM(), c, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
