/*
 * Returns one value chosen by the integer given at construction. In most cases this is a
 * kotlinx.serialization serializer for a model type. Other cases give Unit, a new state holder,
 * Compose callbacks, or the result of SafeActivityEmbeddingComponentProvider.p().
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.builtins.serializer
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerToolbarKt`
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

// a selects which of the merged function bodies runs
class SwitchingFunction0Alt(
    val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any value below 0 or above 16 reaches else, so the default result is a serializer for a
        // list of strings, not Unit.
        when (a) {
            0 -> {
                return SafeActivityEmbeddingComponentProvider.p()
            }

            1 -> return SourceInternal.AudiobookUpsale.serializer()

            // ListSerializer wraps the element serializer, so the result encodes and decodes a
            // whole List of PromotionDto.
            2 -> return ListSerializer(PromotionDto.serializer())
            3 -> {
                return CheckoutItem.Product.Renewable.Companion.serializer()
            }

            4 -> return PaymentEvent.PaymentStatus.Success.serializer()

            5 -> return PurchaseErrorDomain.Backend.ActualBonusesGettingError.serializer()

            6 -> return Unit
            7 -> return Unit
            // A new MutableState starting at false is built on every call.
            8 -> return mutableStateOf(false)
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> return `ComposableSingletons$PlayerDriverModeViewKt`.emptyCallback9()
            14 -> return `ComposableSingletons$PlayerToolbarKt`.toolbarLambda()
            15 -> return Unit
            16 -> return ArtListUrlData.Companion.serializer()
            else -> return ListSerializer(String.serializer())
        }
    }
}
