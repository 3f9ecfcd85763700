/*
 * Wraps a fallback link and a one-argument callback as a no-argument Kotlin function, so that
 * navigateToDeeplink can hand the link to the callback later when it cannot map a screen.
 */
package ru.calvovel.android.utils.redirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the fallback link to the callback when both are present.
public final class ErrorFallback implements Function0 {
    public final String fallbackLink;
    public final Function1 callback;

    public ErrorFallback(String fallbackLink, Function1 callback) {
        this.fallbackLink = fallbackLink;
        this.callback = callback;
    }

    /**
     * Returns Unit on every path, including when nothing is called, as the Function0 contract
     * requires.
     */
    @Override
    public final Object invoke() {
        String link = this.fallbackLink;
        if (link != null) {
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(link);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
