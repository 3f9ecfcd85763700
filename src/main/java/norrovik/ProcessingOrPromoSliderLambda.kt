/*
 * One function object serves two unrelated composables, chosen by the id fixed at construction. Id
 * 0 renders the purchase processing screen, and any other id renders the promo slider's error
 * block. The untyped first and second fields carry captured values, and the three invoke arguments
 * carry call-site values. Each branch casts them to the types it expects, so an id paired with the
 * wrong payload fails with ClassCastException on the first call.
 */
package norrovik

import androidx.activity.ActivityLambdaDispatcher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.Koin
import ru.calvovel.android.checkout.core.presentation.compose.processing.PurchaseProcessingScreen
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder

class ProcessingOrPromoSliderLambda(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?,Any?,Any?,Unit> {

    /**
     * Only id decides the branch: id 0 casts first to Koin and p1 to Processing, while id 5 falls
     * into the slider branch.
     */
    override fun invoke(p1: Any?, p2: Any?, int: Any?): Unit = when (id) {
        0 -> {
            `invoke`(
            first as Koin, second as ComposeFeatureNavigator, p1 as ComposeScreen.PurchaseGraph.Processing,
            p2 as Composer, int as Int
            )
        }
        else -> {
            `invoke`(
            first as ContentBlockSubscriptionPromoSlider, second as SubscriptionPromoSliderViewHolder,
            p1 as ColumnScope, p2 as Composer, int as Int
            )
        }
    }

    private fun `invoke`(
        koin: Koin,
        navigator: ComposeFeatureNavigator,
        screen: ComposeScreen.PurchaseGraph.Processing,
        composer: Composer,
        int: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-352312248,int,-1,"ru.calvovel.android.checkout.core.presentation.compose.norroVik.<anonymous> (NorroVik.kt:27)")
        }
        invokeComposable(composer) {
            // Forwards screen.args as checkout does, but the scope comes from paymentScope rather
            // than a named checkout scope.
            PurchaseProcessingScreen(koin.paymentScope(), screen.args, navigator)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun `invoke`(
        slider: ContentBlockSubscriptionPromoSlider,
        holder: SubscriptionPromoSliderViewHolder,
        scope: ColumnScope,
        composer: Composer,
        int: Int
    ) {
        // The body runs only when shouldExecute allows it: int 16 gives (16 and 0x11) == 16, which
        // passes false with flags 0, while int 17 passes true with flags 1; when it declines, the
        // group is skipped.
        if (composer.shouldExecute((int and 0x11) != 16, int and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-531758196,int,-1,"ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:62)")
            }
            val title = slider.title
            val changedInstance = composer.changedInstance(holder)
            var onClick = composer.rememberedValue()
            // The callback is rebuilt only when holder is a different instance or nothing has been
            // remembered yet, so recompositions keep the same lambda object.
            if (changedInstance || onClick === Composer.Empty) {
                // Click callback bound to the view holder
                onClick = ActivityLambdaDispatcher(holder, 13)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            invokeComposable(composer) {
                SliderErrorBlock(title, clickAction)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
