package app.compose

import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
// DebugLogsScreenKt static touch (stableIndex): no such field in this version, nothing to import
import ru.calvovel.android.network.di.NetworkDependency
import ru.calvovel.android.network.di.NetworkDependencyStorage
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto
import ru.calvovel.android.network.foundation.models.books.card.DraftChaptersPayload

// No-argument factory whose produced value is selected by [kind].
class SwitchSupplier(val kind: Int) : () -> Any? {
    /**
     * Each call builds a new value; the Unit-returning kinds only touch an object or return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return Unit
            }

            1 -> {
                // A fresh false state per call, so each caller gets its own flag.
                return mutableStateOf(false)
            }

            2 -> {
                val analyticArtTypes = AnalyticArtType.values()
                // The serial name string must match the enum's qualified name so encoded values
                // stay compatible.
                val arr = AnalyticArtType.serializer()
                CheckoutItem.Product.OneTime.Art.Webtoon.Companion
                return arr
            }

            3 -> {
                val subscriptionPlans = SubscriptionPlanTypeDomain.values()
                val arr = SubscriptionPlanTypeDomain.serializer()
                LitresSubscriptionPlanDomain.Companion
                return arr
            }

            4 -> {
                val artChapterDtoSerializer = ArtChapterDto.Companion.serializer()
                DraftChaptersPayload.Companion
                // Serializes a list of ArtChapterDto.
                return ListSerializer(artChapterDtoSerializer)
            }

            5 -> {
                // Seeds the state with a random integer's text, so each call starts with a
                // different value, such as "-1832".
                return mutableStateOf(Random.Default.nextInt().toString())
            }

            6 -> {
                // The serial name must stay equal to the object's qualified name; an empty
                // annotation array is passed.
                val objectSerializer = PaymentItem.Method.YuMoney.serializer()
                return objectSerializer
            }

            7 -> {
                // stableIndex: a bare class-init touch of DebugLogsScreenKt, which has no such field here
                return Unit
            }

            8 -> {
                return Unit
            }

            9 -> {
                // The empty callback singleton of PlayerDriverModeView's remember { {} }: written at the call.
                return {}
            }

            10 -> {
                // ComposableSingletons$QuoteActionsPopupKt: a bare class-init touch (its lambda is used by no one)
                return Unit
            }

            11 -> {
                return Unit
            }

            12 -> {
                return Unit
            }

            else -> {
                NetworkDependencyStorage
                // Any kind above 12 yields a new NetworkDependency on every call.
                return NetworkDependency()
            }
        }
    }
}
