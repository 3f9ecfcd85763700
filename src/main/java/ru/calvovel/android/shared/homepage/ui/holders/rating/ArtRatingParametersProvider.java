/*
 * Builds a Koin parameters holder that contains a single block id, making a new holder on each
 * invoke for a lookup that needs that id.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ArtRatingParametersProvider implements Function0<ParametersHolder> {
    public final long blockId;
    public ArtRatingParametersProvider(long blockId) {
        this.blockId = blockId;
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(blockId);
    }
}
