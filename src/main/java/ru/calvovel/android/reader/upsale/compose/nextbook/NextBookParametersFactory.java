/*
 * Builds Koin parameters from a captured id, flag and source on each invoke.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class NextBookParametersFactory implements Function0 {
    public final long id;
    public final boolean flag;
    public final SourceInternal source;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // parametersOf keeps the given order, so positional lookups see id at index 0, flag at 1
        // and source at 2.
        return ParametersHolderKt.parametersOf(this.id, this.flag, this.source);
    }

    public NextBookParametersFactory(long id, boolean flag, SourceInternal source) {
        this.id = id;
        this.flag = flag;
        this.source = source;
    }
}
