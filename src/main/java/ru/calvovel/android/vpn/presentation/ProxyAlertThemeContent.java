/*
 * Wraps the proxy warning screen in the Litres theme as a composable lambda body. It keeps the
 * screen arguments, the proxy state and the dialog, and hands all three unchanged to a
 * ProxyScreenContent. That content is remembered under key -950838184, the same key that
 * ProxyScreenContent uses when it starts its trace. When the composer allows skipping, nothing is
 * drawn and the earlier output stays.
 */
package ru.calvovel.android.vpn.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.proxy.ProxyScreenArgs;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.proxy.domain.ProxyStateDomain;

public final class ProxyAlertThemeContent implements Function2 {
    public final ProxyScreenArgs screenArgs;
    public final ProxyStateDomain stateDomain;
    public final ProxyUserAlertDialog dialog;

    public ProxyAlertThemeContent(ProxyScreenArgs proxyScreenArgs, ProxyStateDomain proxyStateDomain, ProxyUserAlertDialog proxyUserAlertDialog) {
        this.screenArgs = proxyScreenArgs;
        this.stateDomain = proxyStateDomain;
        this.dialog = proxyUserAlertDialog;
    }

    /**
     * Generic Function2 entry point used by the Compose runtime; it unboxes the change flags and
     * forwards them to the typed overload.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        // The low two bits of i are the caller's change flags: a value of 2 means nothing changed,
        // so the composer may skip this group, while bit 0 forces execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1))
        {
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventStart(-2074192021, i, -1, "ru.calvovel.android.vpn.presentation.ProxyUserAlertDialog.<anonymous>.<anonymous>.<anonymous> (ProxyUserAlertDialog.kt:39)");
            }
            LitresThemeKt.LitresTheme(false, null, (Function2)ComposableLambdaKt.rememberComposableLambda(-950838184, true, new ProxyScreenContent(screenArgs, stateDomain, dialog), composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventEnd();
            }
        } else
        {
            // Reuses the previously composed theme subtree unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
