/*
 * Runs one of five preview composables with the given Composer, the variant choosing which: a
 * sleep timer layout, a follows content block, a toggle block, a subscription advantage column or
 * a change-password layout. Only variant 0 passes the raw Integer along and returns its callee's
 * result; the rest set bit 0 of the stored flags, call their preview and return Unit.
 */
package bellato;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.auth.presentation.password.change.ui.ChangePasswordNoMailLayoutKt;
import ru.calvovel.android.follows.ui.components.FollowsContentBlockKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt;
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.DomainToggleBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionAdvantageBlockKt;

public final class PreviewLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int variant;
    public final int changed;

    /**
     * The constructor takes changed before variant, the reverse of the field order.
     */
    public PreviewLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        // A non-Integer argument throws here for every variant; a null passes this cast and throws
        // only where a branch unboxes it.
        Integer changedValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return SleepTimerLayoutKt.previewSleepTimerLayoutScoped(changed, composer, changedValue);
            case 1:
                changedValue.intValue();
                PersistentList<FollowContentItem.ContentData> previewItems = FollowsContentBlockKt.previewContentItems;
                FollowsContentBlockKt.FollowsContentBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                changedValue.intValue();
                DomainToggleBlockKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                changedValue.intValue();
                SubscriptionAdvantageBlockKt.AdvantageColumnLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 to 3, negatives included, lands here, and stored flags of 0
            // reach updateChangedFlags as 1.
            default:
                changedValue.intValue();
                ChangePasswordNoMailLayoutKt.ChangePasswordNoMailLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
