package app.lambdas2

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonArraySerializer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkResponseDto
import ru.calvovel.android.network.foundation.models.common.ArtDetailedPerson

/**
 * Lazily creates the value selected by [id]: serializers, states, a dispatcher or [Unit].
 */
class SerializerSingletonInitializer(private val id: Int) : () -> Any? {

    /**
     * Each call builds a new instance; nothing here caches the result, so any sharing depends on
     * the caller. Ids with no value of their own, including unknown ones, yield Unit rather than
     * failing.
     */
    override fun invoke(): Any? = when (id) {
        // The state starts as a random integer in text form, such as "-1482930117", so two created
        // states rarely share a starting value.
        10 -> mutableStateOf(Random.nextInt().toString())
        11 -> ObjectSerializer(
            "ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount",
            GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount,
            emptyArray(),
        )
        7 -> ArrayListSerializer(TextBookmarkResponseDto.serializer())
        // This yields the descriptor only, not a serializer.
        8 -> JsonArraySerializer.descriptor
        // Subclasses and their serializers are listed in matching order; a new MobilePaymentStep
        // subclass must be added at the same position in both arrays, or it cannot be serialized
        // polymorphically.
        3 -> MobilePaymentStep.Companion.run {
            SealedClassSerializer(
            "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep",
            MobilePaymentStep::class,
            arrayOf(MobilePaymentStep.CheckingCode::class, MobilePaymentStep.OrderConfirmation::class, MobilePaymentStep.WaitingCode::class, MobilePaymentStep.WaitingPhoneNumber::class),
            arrayOf(
                MobilePaymentStep.CheckingCode.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep.OrderConfirmation",
                    MobilePaymentStep.OrderConfirmation,
                    emptyArray(),
                ),
                MobilePaymentStep.WaitingCode.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep.WaitingPhoneNumber",
                    MobilePaymentStep.WaitingPhoneNumber,
                    emptyArray(),
                ),
            ),
            emptyArray(),
        )
        }
        9 -> ArrayListSerializer(ArtDetailedPerson.serializer())
        4 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionRenew",
            SourceInternal.SubscriptionRenew,
            emptyArray(),
        )
        1 -> Dispatchers.IO

        12 -> Unit
        2 -> PullToRefreshStateImpl()
        6 -> Unit
        0 -> Unit
        13 -> Unit

        5 -> Unit

        else -> Unit
    }
}
