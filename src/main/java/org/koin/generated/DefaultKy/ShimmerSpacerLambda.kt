package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect

object ShimmerSpacerLambda : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        model: ColumnScope,
        composer: Composer,
        count: Int
    ) {
        // Пропуск группы, если входные данные не изменились и рекомпозицию можно пропустить
        if ((count and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing is optional; start and end calls stay paired under the same check.
                traceEventStart(-694591628, count, -1, "sid.sdk.ui.base_components.shimmers.ComposableSingletons\$OfferMediumShimmerKt.lambda-3.<anonymous> (OfferMediumShimmer.kt:106)")
            }
            // The spacer fills the whole column area so the shimmer covers it.
            Spacer(Modifier.fillMaxSize().shimmerEffect(), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previously emitted spacer is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
