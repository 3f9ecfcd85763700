/*
 * Builds a Koin parameters holder that contains the stored string each time it is invoked with no
 * arguments.
 */
package ru.calvovel.android.author.ui.series;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class SeriesParametersFactory implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final String argument;

    public SeriesParametersFactory(String str, int i) {
        this.variant = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same holder, so the variant value never changes the result.
        switch (this.variant) {
            case 0:
                return ParametersHolderKt.parametersOf(this.argument);
            default:
                return ParametersHolderKt.parametersOf(this.argument);
        }
    }
}
