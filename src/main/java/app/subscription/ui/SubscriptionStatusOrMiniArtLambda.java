/*
 * Packs two composables into one class, chosen by constructor. The constructor taking a status
 * model sets variant 0 and draws the subscription status view. The one taking two Function0 values
 * sets variant 1 and draws the audio controls block. The Object fields subscriptionStatus and
 * hasTrial carry the status model and the Boolean in variant 0, but the two actions in variant 1.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel;

public final class SubscriptionStatusOrMiniArtLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final Object subscriptionStatus;
    public final Object hasTrial;
    public final boolean isFlagged;
    public final int changedBits;
    public final int extraChangedBits;

    /**
     * Fixes variant to 0; hasTrial is a boxed Boolean and is forwarded as such.
     */
    public SubscriptionStatusOrMiniArtLambda(SubscriptionStatusUiModel subscriptionStatus, Boolean hasTrial, boolean isFlagged, int changedBits, int extraChangedBits) {
        this.variant = 0;
        this.subscriptionStatus = subscriptionStatus;
        this.hasTrial = hasTrial;
        this.isFlagged = isFlagged;
        this.changedBits = changedBits;
        this.extraChangedBits = extraChangedBits;
    }

    /**
     * Fixes variant to 1; the two Function0 arguments land in the fields named subscriptionStatus
     * and hasTrial.
     */
    public SubscriptionStatusOrMiniArtLambda(boolean isFlagged, int changedBits, Function0 subscriptionStatus, Function0 hasTrial, int extraChangedBits) {
        this.variant = 1;
        this.isFlagged = isFlagged;
        this.changedBits = changedBits;
        this.subscriptionStatus = subscriptionStatus;
        this.hasTrial = hasTrial;
        this.extraChangedBits = extraChangedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SubscriptionStatusUiModel subscriptionStatusUiModel = (SubscriptionStatusUiModel) this.subscriptionStatus;
                Boolean trial = (Boolean) this.hasTrial;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 rebuilds changedBits as the first mask and passes extraChangedBits
                // unchanged.
                SubscriptionStatusViewKt.SubscriptionStatusView(subscriptionStatusUiModel, trial, this.isFlagged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraChangedBits);
                return Unit.INSTANCE;
            // Covers variant 1, the only other value either constructor sets.
            default:
                Function0 primaryAction = (Function0) this.subscriptionStatus;
                Function0 secondaryAction = (Function0) this.hasTrial;
                Composer miniArtComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The roles flip here: changedBits goes in as a plain int argument and
                // extraChangedBits becomes the rebuilt mask, so an extraChangedBits of 2 arrives
                // as updateChangedFlags(3).
                MiniArtBlockLayoutKt.audioControlsBlock(this.isFlagged, primaryAction, secondaryAction, this.changedBits, miniArtComposer, RecomposeScopeImplKt.updateChangedFlags(this.extraChangedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
