/*
 * A no-argument callback whose invoke uses kind to pick one action on target, with argument as its
 * input. The actions are removing an overlay info callback, passing a book id to the buy-button
 * handler, or launching an activity-result launcher with a string. Every path returns Unit.
 */
package androidx.window.embedding;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.customdebug.logs.presentation.DebugLogsScreenKt;
import ru.calvovel.android.paywall.ui.ArtPaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallUiState;

public final class EmbeddingActionCallback implements Function0 {
    /**
     * Picks the branch in invoke. Only 0 and 1 have their own cases; any other value, negatives
     * included, launches the launcher.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public EmbeddingActionCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) { 
            case 0:
                ((OverlayController)this.target).a.removeOverlayInfoCallback((s)this.argument);
                return Unit.INSTANCE;
            case 1:
                ((ArtPaywallCallbacks)this.target).getOnBuyButtonClick().invoke(((PaywallUiState.ArtPaywallData)this.argument).getBookId());
                return Unit.INSTANCE;
            default:
                int stableIndex = DebugLogsScreenKt.stableIndex;
                ((ManagedActivityResultLauncher)this.target).launch((String)this.argument);
                return Unit.INSTANCE;
         }
    }
}
