/*
 * Fills a flow row with four tiles in a fixed order: an offer tile, two ChangePlanScheduled tiles
 * that differ only in their last flag, and a ChangePlanInGooglePlay tile, each receiving true as
 * its first argument.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.ConstantSupplierLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lambdas2.AnalyticsSerializerInitializer
import app.lambdas2.SerializerSingletonInitializer

class TilesFlowRowContent : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: FlowRowScope,
    ) {
        // remember keeps each supplier instance across recompositions, so every lambda handed to a
        // tile calls the same object each time.
        val primary = remember { ConstantSupplierLambda(14) }
        scope.ChangePlanOfferTile(true, { primary() })
        val primary2 = remember { SerializerSingletonInitializer(13) }
        scope.ChangePlanScheduled(true, { primary2() }, false)
        val primaryDim = remember { AnalyticsSerializerInitializer(12) }
        scope.ChangePlanScheduled(true, { primaryDim() }, true)
        scope.ChangePlanInGooglePlay(true)
    }
}
