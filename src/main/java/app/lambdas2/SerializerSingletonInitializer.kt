/*
 * Maps an integer id to a lazily produced value: kotlinx serializers or a descriptor, a Compose
 * mutable state, a pull-to-refresh state, the IO dispatcher, or Unit. Each invoke evaluates its
 * branch anew.
 */
package app.lambdas2

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkResponseDto
import ru.calvovel.android.network.foundation.models.common.ArtDetailedPerson

/**
 * Lazily creates the value selected by [id]: serializers, states, a dispatcher or [Unit].
 */
class SerializerSingletonInitializer(private val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        // A new random number is drawn on every call for this id, so separate calls give separate
        // states whose initial text usually differs.
        10 -> mutableStateOf(Random.nextInt().toString())
        11 -> GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount.serializer()
        7 -> ListSerializer(TextBookmarkResponseDto.serializer())
        // This returns the serial descriptor of JsonArray, not a serializer, so a caller asking
        // for id 8 receives a SerialDescriptor.
        8 -> JsonArray.serializer().descriptor
        3 -> MobilePaymentStep.Companion.run {
            MobilePaymentStep.serializer()
        }
        9 -> ListSerializer(ArtDetailedPerson.serializer())
        4 -> SourceInternal.SubscriptionRenew.serializer()
        1 -> Dispatchers.IO

        12 -> Unit
        2 -> PullToRefreshStateImpl()
        6 -> Unit
        0 -> Unit
        13 -> Unit

        // Ids 0, 5, 6, 12 and 13 yield Unit, and so does any unlisted id through else, so an
        // unknown id never throws here.
        5 -> Unit

        else -> Unit
    }
}
