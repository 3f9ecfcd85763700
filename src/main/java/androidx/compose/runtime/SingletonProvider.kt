/*
 * Returns a value picked by caseIndex on each call: new mutable state holders, a saveable state
 * holder, kotlinx serializers, a window embedding component or a composable content lambda, while
 * two cases throw instead of returning. Any index not listed, including a negative one, yields a
 * serializer for a list of strings.
 */
package androidx.compose.runtime

import androidx.appcompat.widget.DefinitionBindingHelper
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.OneTime.Bulk
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.OneTime.Bulk.Podcast
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.OneTime.Bulk.Sequence
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.domain.LocalListContentType.CollectionArts
import ru.calvovel.android.core.models.domain.LocalListContentType.EditorsChoiceArts
import ru.calvovel.android.core.models.domain.LocalListContentType.GenreArts
import ru.calvovel.android.core.models.domain.LocalListContentType.PersonArts
import ru.calvovel.android.core.models.domain.LocalListContentType.SeriesArts
import ru.calvovel.android.core.models.domain.LocalListContentType.SimilarArts
import ru.calvovel.android.core.models.domain.LocalListContentType.TagArts
import ru.calvovel.android.core.models.domain.LocalListContentType.Vitrina
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`

/** Provides default values, states and serializers selected by [caseIndex]. */
class SingletonProvider(
    val caseIndex: kotlin.Int
) : Function0<kotlin.Any?> {
    /**
     * The mutable state and saveable holder cases construct a new object on every invoke, so a
     * caller that wants one shared instance must keep the first result.
     */
    override fun invoke(): kotlin.Any? = when (caseIndex) {
        // Throws instead of returning; the exception is built by DefinitionBindingHelper with a
        // message about an unexpected call to a default provider.
        0 -> throw DefinitionBindingHelper.createException("Unexpected call to default provider")
        1 -> SafeActivityEmbeddingComponentProvider.provideComponent()
        2 -> {

        }

        3 -> {

        }

        4 -> SaveableStateHolderImpl(0)

        5 -> {

        }

        6 -> Bulk.serializer()
        7 -> LocalListContentType.serializer()
        // Always throws, because an array serializer cannot be found from a KClass alone; a caller
        // must use a KType or an array serializer factory.
        8 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
        9 -> ListSerializer(PromotionDto.serializer())
        10 -> {

        }

        11 -> {

        }

        12 -> mutableStateOf("")
        // Float state starting at 0, held as a primitive float state rather than a boxed value.
        13 -> mutableFloatStateOf(0.0f)
        14 -> `ComposableSingletons$PlayerDriverModeViewKt`.getContentLambda()
        15 -> {

        }

        16 -> {

        }

        else -> ListSerializer(String.serializer())
    }
}
