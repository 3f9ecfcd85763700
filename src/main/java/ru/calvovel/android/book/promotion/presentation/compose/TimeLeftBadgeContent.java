/*
 * Renders the badge text as a composable lambda. invoke picks either a plural string for the
 * remaining days or a string holding the end date. It then draws that text with padding, the
 * accent orange content color of the Material color scheme and the capture text style. When the
 * composer allows skipping, nothing is drawn and the composer skips to the group end.
 */
package ru.calvovel.android.book.promotion.presentation.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

// Content of the time-left badge: remaining days or the end date.
public final class TimeLeftBadgeContent implements Function2 {
    public final boolean useDays;
    public final int daysLeft;
    public final String dateText;

    public TimeLeftBadgeContent(boolean useDays, int daysLeft, String dateText) {
        this.useDays = useDays;
        this.daysLeft = daysLeft;
        this.dateText = dateText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two bits of changed equal 2 and the composer lets it skip.
        // For example, changed 2 gives 2 & 3 = 2, so the body may be skipped, while changed 0
        // gives 0, so the body runs.
        if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-81605923, changed, -1, "ru.calvovel.android.book.promotion.presentation.compose.TimeLeftBadge.<anonymous> (PromoNextBookView.kt:135)");
            }
            String remainingText;
            // Each branch sits in its own replace group with a distinct key. Switching between
            // days and date therefore replaces the group's slots instead of reusing them.
            if (useDays) {
                $composer.startReplaceGroup(-170510289);
                // daysLeft is both the plural quantity and the format argument. With 3 days, the
                // resource's form for quantity 3 is chosen and 3 is substituted into it.
                remainingText = StringResources_androidKt.pluralStringResource(ru.calvovel.android.strings.R.plurals.promo_next_book_activated_till_days, daysLeft, new Object[]{daysLeft}, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-170387560);
                remainingText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.promo_next_book_activated_till, new Object[]{dateText}, $composer, 0);
                $composer.endReplaceGroup();
            }

            long remainingColor = AttrsKt.getAccentOrangeContent(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable));
            TextStyle remainingStyle = LitresTextStyles.INSTANCE.getCapture();
            // The text gets 8 dp of horizontal and 4 dp of vertical padding, along with the chosen
            // color and style.
            TextKt.Text_Nvy7gAk(
                    remainingText,
                    PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(4)),
                    remainingColor,
                    null, 0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null, 0L, 0,
                    false, 0, 0,
                    null,
                    remainingStyle,
                    $composer,
                    48, 0, 131064
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
