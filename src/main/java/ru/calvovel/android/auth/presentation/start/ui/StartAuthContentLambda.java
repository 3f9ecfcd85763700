/*
 * Holds the arguments of one of two five-parameter composables so the call can be replayed with a
 * new Composer. Variant 0 redraws the start-auth layout from a State, a flag, additional auth
 * info, a login failure and callbacks. Any other variant lays out one subscription-management tile
 * inside a FlowRowScope. The fields are typed Object and cast back in each branch, so the caller
 * must supply objects of the types that the chosen branch expects, or invoke throws
 * ClassCastException.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure;
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.ManagementTile;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementTilesKt;

public final class StartAuthContentLambda implements Function2 {
    public final int variant;
    public final Object receiver;
    public final boolean flag;
    public final Object item;
    public final Object details;
    public final Object callbacks;
    public final int changed;

    /**
     * The parameter order matches the composable's own argument order, with changed and variant
     * last. Changed holds the flags value from the original call.
     */
    public StartAuthContentLambda(Object receiver, boolean flag, Object item, Object details, Object callbacks, int changed, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.flag = flag;
        this.item = item;
        this.details = details;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // The casts of receiver, item, details and callbacks follow this branch's
                // signature, and only flag is passed without a cast. Bit 0 is added to changed so
                // the restarted layout is not skipped.
                StartAuthLayoutKt.StartAuthLayout((State) this.receiver, this.flag, (AuthAdditionalInfo) this.item, (AuthInputLoginFailure) this.details, (StartAuthCallbacks) this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer tileComposer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                LitresSubscriptionManagementTilesKt.MapManagementTileToLayout((FlowRowScope) this.receiver, this.flag, (ManagementTile) this.item, (LitresSubscriptionManagementUiState.Data) this.details, (LitresSubscriptionManagementCallbacks) this.callbacks, tileComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
