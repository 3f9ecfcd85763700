/*
 * Turns the proxy domain state into the loaded UI state and renders ProxyFullScreen with it. It
 * requires stateDomain to be a ProxyIsActive; any other subtype fails with a ClassCastException
 * when the cast runs. A new Loaded object is built on each execution, while the click handler is
 * kept in the composer's slot. That handler is an AlertDialogLifecycleLauncher, which is only
 * rebuilt on first composition or when a different dialog instance arrives.
 */
package ru.calvovel.android.vpn.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

import ru.calvovel.android.core.models.proxy.ProxyScreenArgs;
import ru.calvovel.android.proxy.domain.ProxyStateDomain;

public final class ProxyScreenContent implements Function2 {
    public final ProxyScreenArgs screenArgs;
    public final ProxyStateDomain stateDomain;
    public final ProxyUserAlertDialog dialog;

    public ProxyScreenContent(ProxyScreenArgs proxyScreenArgs, ProxyStateDomain proxyStateDomain, ProxyUserAlertDialog proxyUserAlertDialog) {
        this.screenArgs = proxyScreenArgs;
        this.stateDomain = proxyStateDomain;
        this.dialog = proxyUserAlertDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1))
        {
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventStart(-950838184, i, -1, "ru.calvovel.android.vpn.presentation.ProxyUserAlertDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProxyUserAlertDialog.kt:40)");
            }
            ProxyStateDomain.ProxyIsActive proxyIsActive = (ProxyStateDomain.ProxyIsActive)stateDomain;
            // Copies the title, description, trace, button text, time and tips of the active state
            // into Loaded, with the tips turned into an immutable list.
            ProxyUiState.Loaded loaded = new ProxyUiState.Loaded(proxyIsActive.getTitle(), proxyIsActive.getDescription(), proxyIsActive.getTrace(), proxyIsActive.getButtonText(), proxyIsActive.getTime(), ExtensionsKt.toImmutableList(proxyIsActive.getTips()));
            ProxyUserAlertDialog proxyUserAlertDialog = this.dialog;
            Object rememberedValue;
            // changedInstance compares the dialog by identity with the value seen last time, so an
            // equal but distinct dialog object still counts as changed.
            boolean changedInstance = composer.changedInstance(proxyUserAlertDialog);
            rememberedValue = composer.rememberedValue();
            // Getting the Empty marker means no launcher has been stored yet, which is the first
            // composition.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty())
            {
                rememberedValue = new AlertDialogLifecycleLauncher(proxyUserAlertDialog);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered launcher is passed as the Function0 click handler, so the same
            // instance is reused across recompositions until the dialog changes.
            ProxyUserScreenKt.ProxyFullScreen(this.screenArgs, loaded, (Function0)rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventEnd();
            }
        } else
        {
            // Skips rendering and keeps the previous screen when the change flags allow it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
