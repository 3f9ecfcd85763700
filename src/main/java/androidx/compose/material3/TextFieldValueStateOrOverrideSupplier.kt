package androidx.compose.material3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider

import com.vk.id.`VKID$Companion$initForScreenshotTests$1`

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer

import org.koin.compose.KoinApplicationKt

import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.network.foundation.models.homepage.DynamicSliderTabDto
import ru.calvovel.android.network.foundation.models.quote.RandomQuoteItemResponse
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.playerx.ui.player.compose.menu.`ComposableSingletons$PlayerPopUpMenuKt`
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.subscription.belverex.BelverexPeriod

// Shared value provider; the branch is picked by [a].
class TextFieldValueStateOrOverrideSupplier(@JvmField val a: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (a) {
            // A new state is built on every call, starting from an empty text value.
            0 -> mutableStateOf(TextFieldValue())
            1 -> DefaultNavigationBarOverride
            // Every branch except the serializers and the list just forwards to another call or
            // constant.
            2 -> SafeActivityEmbeddingComponentProvider.j()
            3 -> `VKID$Companion$initForScreenshotTests$1`.D()
            // Branches that yield Unit have no value to provide.
            4 -> Unit
            5 -> KoinApplicationKt.a()
            // The serial name must match the class's full name so encoded data stays readable.
            6 -> SourceInternal.CartPage.serializer()
            7 -> ListSerializer(DynamicSliderTabDto.serializer())
            8 -> Unit
            9 -> PurchaseItemDomain.serializer()
            10 -> ListSerializer(RandomQuoteItemResponse.serializer())
            11 -> Unit
            // Map keys are Long and values Boolean, held in a LinkedHashMap so insertion order is
            // kept.
            12 -> MapSerializer(Long.serializer(), Boolean.serializer())
            // A closed hierarchy with one subtype, WrongOperator, encoded as an object with no
            // fields.
            13 -> PurchaseErrorDomain.MobileOtp.serializer()
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> `ComposableSingletons$PlayerDriverModeViewKt`.invokeDriverModeLambda()
            18 -> `ComposableSingletons$PlayerPopUpMenuKt`.invokePopUpMenuLambda()
            19 -> Unit
            20 -> Unit
            21 -> Unit
            // The order of this list is the order callers see; it runs by group, then by period
            // length within each group.
            22 -> listOf<BelverexPeriod>(
                BelverexPeriod.Ab2021.Russian.Month1,
                BelverexPeriod.Ab2021.Russian.Month3,
                BelverexPeriod.Ab2021.Russian.Month6,
                BelverexPeriod.Ab2021.Russian.Month12,
                BelverexPeriod.Ab2021.Polish.Month1,
                BelverexPeriod.Ab2021.Polish.Month3,
                BelverexPeriod.Ab2021.Polish.Month6,
                BelverexPeriod.Ab2021.Polish.Month12,
                BelverexPeriod.Ab2022.Month1,
                BelverexPeriod.Ab2022.Month3,
                BelverexPeriod.Ab2022.Month6,
                BelverexPeriod.Ab2022.Month12
            )
            23 -> Unit
            else -> PaywallType.serializer()
        }
    }
}
