/*
 * Restart-scope dispatcher for eight composables chosen by the construction-time index. Seven
 * branches just forward the composer and the stored changed bits, with bit 0 set and passed
 * through updateChangedFlags. Index 6 is a content lambda instead: it reads the incoming flags to
 * decide whether it may skip, and wraps its work in optional trace events. It then draws a
 * medium-weight body text, using the changed field as a resource id rather than as flags.
 */
package app.previews;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayoutKt;
import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.follows.ui.components.FollowsContentCardNewKt;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemShimmerLandscapeKt;
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateImageBlockKt;
import ru.calvovel.android.support.presentation.SupportMailLayoutKt;

// Restart-scope callback; index selects which composable is re-invoked.
public final class MixedPreviewRenderer implements Function2 {
    /**
     * Holds flag bits for most branches but a resource id for branch 6, so its meaning depends on
     * index.
     */
    public final int changed;
    public final int index;

    public MixedPreviewRenderer(int changed, int index) {
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        // Each case casts the composer on its own and unboxes the flags, but only case 6 uses the
        // unboxed value.
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PurchaseCheckoutLoadingLayoutKt.artsSectionShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PayButtonUiModelViewKt.PayButtonDarkThemePreview(composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                TransparentSubscribeButtonKt.PreviewSubscribed(composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                FollowsContentCardNewKt.FollowsContentCardNewPreview(composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ExtendedBookItemShimmerLandscapeKt.ExtendedBookItemShimmerLandscape(composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SupportMailLayoutKt.PhonePreview(composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Here the stored value is a string resource id for the plan name text.
                Composer composer7 = (Composer) composerArg;
                // Unlike the other branches, this one keeps the incoming flags because it decides
                // for itself whether to run.
                int intValue = ((Integer) flagsArg).intValue();
                // Skipping is allowed only when the low two bits of the flags equal 2. Flags 2
                // passes false and the composer may skip, while flags 3 or 0 passes true and the
                // text is drawn; bit 0 goes in as the second argument.
                if (!composer7.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Skipping jumps past this group and returns at once, before any trace event
                    // is started.
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Start and end events are each emitted only while a trace is in progress, so the
                // text call is bracketed only when tracing is active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1403117425, intValue, -1, "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.PlanNameBlock.<anonymous> (NewSubscriptionPlanItemView.kt:121)");
                }
                // Colour comes from the theme's colour scheme through the content-on-secondary
                // attribute, and the style is the bodyL text style. Most other parameters are
                // passed as null or zero.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(changed, composer7, 0), null, AttrsKt.getContentOnSecondary(MaterialTheme.INSTANCE.getColorScheme(composer7, MaterialTheme.$stable), composer7, 0), null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getBodyL(), composer7, 1572864, 0, 131002);
                if (!ComposerKt.isTraceInProgress()) {
                    return Unit.INSTANCE;
                }
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Any index other than 0 to 6 falls here.
                SoftHardUpdateImageBlockKt.SoftHardUpdateImage(composer8, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
