/*
 * Replays an AuthorExpandedAppBar call for Compose with the arguments captured at construction: ui
 * state, back and action callbacks, compact flag, tab-selection callback and the non-fatal
 * reporter. It also carries a default-argument mask, which the call receives as its last argument.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;

public final class AuthorExpandedAppBarLambda implements Function2 {
    public final boolean $isCompact;
    public final int $$changed;
    /**
     * Bitmask of the arguments the target should treat as defaulted. It is never changed here.
     */
    public final int $$default;
    public final Function0 $onAction;
    public final Function0 $onBack;
    public final Function1 $onTabSelected;
    /**
     * Reporter passed to the app bar so it can send non-fatal events. This class does not call it.
     */
    public final SendNonFatalUseCase $sendNonFatal;
    public final AuthorUiState $uiState;

    public AuthorExpandedAppBarLambda(AuthorUiState uiState, Function0 onBack, Function0 onAction, boolean isCompact, Function1 onTabSelected, SendNonFatalUseCase sendNonFatal, int changed, int defaults) {
        this.$uiState = uiState;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$isCompact = isCompact;
        this.$onTabSelected = onTabSelected;
        this.$sendNonFatal = sendNonFatal;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the change bits are adjusted, by setting bit 0 before updateChangedFlags, and the
        // default mask follows unchanged.
        AuthorExpandedAppBarKt.AuthorExpandedAppBar(this.$uiState, this.$onBack, this.$onAction, this.$isCompact, this.$onTabSelected, this.$sendNonFatal, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
