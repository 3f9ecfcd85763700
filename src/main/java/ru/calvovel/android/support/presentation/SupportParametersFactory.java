/*
 * Builds the Koin parameter holder for the support screen from the initial text and the auto-send
 * flag, anew each time it is invoked.
 */
package ru.calvovel.android.support.presentation;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

// Supplies the Koin parameters for the support screen.
public final class SupportParametersFactory implements Function0 {
    public final String $initialText;
    public final boolean $isAutoSend;

    public SupportParametersFactory(String initialText, boolean isAutoSend) {
        this.$initialText = initialText;
        this.$isAutoSend = isAutoSend;
    }

    @Override
    public final Object invoke() {
        // Position matters: the text is parameter 0 and the boxed flag is parameter 1.
        return ParametersHolderKt.parametersOf(this.$initialText, Boolean.valueOf(this.$isAutoSend));
    }
}
