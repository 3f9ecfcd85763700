/*
 * Holds one shared composable lambda that draws TopBlock centred across the full width, passing
 * the theme's primary content colour and false. The lambda is built once with a fixed key and
 * exposed through a getter typed as a Composer-and-Int function.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.design.compose.color.contentPrimary

object `ComposableSingletons$LitresSubscriptionLandingTariffListTopBlockKt` {
    private val tariffListTopBlockContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBlock(MaterialTheme.colorScheme.contentPrimary, false)
        }
    }

    @JvmField
    val tariffListTopBlockLambda: ComposableLambda =
        composableLambdaInstance(1187840963, false, tariffListTopBlockContent)

    /**
     * Each call returns the same instance, cast to the two-argument Composer and Int function type
     * it is invoked through.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1187840963$features_subscription_release`(): Function2<Composer, Int, Unit> {
        return tariffListTopBlockLambda as Function2<Composer, Int, Unit>
    }
}
