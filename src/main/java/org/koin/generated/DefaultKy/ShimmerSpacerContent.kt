/*
 * Supplies a stateless column content lambda, shared as a single object, that fills its space with
 * a Spacer carrying the shimmer effect. Drawing is skipped when the composer allows it, and trace
 * events bracket the Spacer only while tracing is active.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.utils.extensions.shimmerEffect

internal object ShimmerSpacerContent :
    Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        scopeFlags: Int
    ) {
        // Masking with 81 keeps bits 0, 4 and 6, and a result of 16 means only bit 4 of those is
        // set. When that holds and the composer reports skipping, the whole group is skipped
        // instead of emitting the Spacer.
        if ((scopeFlags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1991452367,
                    scopeFlags,
                    -1,
                    "sid.sdk.ui.base_components.shimmers.ComposableSingletons\$OfferMediumShimmerKt.lambda-2.<anonymous> (OfferMediumShimmer.kt:86)"
                )
            }
            // The Spacer takes the full available size plus the shimmer modifier. No member of the
            // ColumnScope is used.
            Spacer(
                Modifier.fillMaxSize().shimmerEffect(), composer, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
