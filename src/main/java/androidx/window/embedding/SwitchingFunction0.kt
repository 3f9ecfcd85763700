/*
 * Returns one value from a fixed set, chosen by the integer given at construction, since invoke
 * takes no arguments. Most branches give a kotlinx.serialization serializer. The rest give Unit, a
 * reflection check on EmbeddingRule, a Compose callback, zero or a new state holder.
 */
package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import androidx.window.reflection.ReflectionUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.calvovel.android.checkout.support.CheckoutType
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.purchase.OfferDto
import ru.calvovel.android.network.foundation.models.purchase.OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`

// a selects which of the merged function bodies runs
class SwitchingFunction0(
    val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Values outside 0 to 14, negatives included, go to else and return Unit.
        when (a) {
            0 -> {
                // getMethod finds only public methods, inherited ones included, and throws
                // NoSuchMethodException when there is no getTag. So this branch returns true only
                // when the method exists, ReflectionUtils accepts it as public and its return type
                // is String.
                val getTagMethod = EmbeddingRule::class.java.getMethod("getTag")
                return if (ReflectionUtils.isPublic(getTagMethod) && ReflectionUtils.doesReturn(
                        getTagMethod,
                        String::class.java
                    )
                ) true else false
            }

            1 -> return SourceInternal.BelverexSet.serializer()

            2 -> return Unit
            3 -> return OfferDto.serializer()

            4 -> {
                val values = Campaign.values()
                return Campaign.serializer()
            }

            5 -> return Unit
            6 -> return CheckoutType.serializer()

            7 -> return ListSerializer(ReviewFoundation.serializer())
            8 -> return Unit
            9 -> return Unit
            10 -> return `ComposableSingletons$PlayerDriverModeViewKt`.emptyCallback32()
            11 -> return Unit
            12 -> return 0
            13 -> return Unit
            // mutableStateOf builds a new state object starting at false on each call, so no two
            // calls share it.
            14 -> return mutableStateOf(false)
            else -> return Unit
        }
    }
}
