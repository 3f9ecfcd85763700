/*
 * Lazily builds Koin injection parameters from two captured ids, for use when a dependency needs
 * them at resolution time.
 */
package ru.calvovel.android.paper.matchingerror.presentation;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class MatchingErrorParametersFactory implements Function0 {
    public final long firstId;
    public final long secondId;

    public MatchingErrorParametersFactory(long firstId, long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final Object invoke() {
        // Koin reads parameters by position, so firstId must stay first and secondId second. Both
        // are boxed as Long.
        return ParametersHolderKt.parametersOf(Long.valueOf(firstId), Long.valueOf(secondId));
    }
}
