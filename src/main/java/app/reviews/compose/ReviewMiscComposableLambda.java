/*
 * Runs one of four unrelated composables chosen by kind, and all four share a single int field
 * whose meaning depends on the kind. Kind 0 is a content block that Compose may skip; it shows the
 * string resource named by value as body-L text. Kinds 1 to 3 call a no-argument composable: a
 * password input preview, an empty table-of-contents view, or a landing loading layout. Those
 * kinds pass value as the callee's changed flags, with bit 0 set via updateChangedFlags.
 */
package app.reviews.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.input.ui.InputPasswordLayoutKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabKt;
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingLoadingLayoutKt;

public final class ReviewMiscComposableLambda implements Function2<Composer, Integer, Unit> {
    // Selects which composable this lambda renders.
    public final int kind;
    // String resource for kind 0, changed flags for the other kinds.
    public final int value;

    public ReviewMiscComposableLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0: {
                int intValue = num;
                // Skipping happens only when the low two bits are 2 and the composer allows it. A
                // skipped call still ends its group through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1667231294, intValue, -1, "ru.calvovel.android.reviews.ui.compose.item.ReviewDropdownMenuItem.<anonymous> (ReviewHeader.kt:190)");
                    }
                    // The string is resolved through the composer from the resource id held in
                    // value and drawn with the body-L text style.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(value, composer, 0), null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            LitresTextStyles.INSTANCE.getBodyL(), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The incoming flags are unboxed but unused, and a null Integer throws here; value
                // supplies the flags instead.
                num.intValue();
                InputPasswordLayoutKt.InputPasswordLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | value));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ReaderTocTabKt.EmptyTocView(composer, RecomposeScopeImplKt.updateChangedFlags(1 | value));
                return Unit.INSTANCE;
            default:
                num.intValue();
                LitresSubscriptionLandingLoadingLayoutKt.LandingTopLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(1 | value));
                return Unit.INSTANCE;
        }
    }
}
