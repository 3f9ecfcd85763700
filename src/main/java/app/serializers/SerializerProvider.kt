// The serializer constructors below are published-internal API of kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.FoundationTag
import ru.calvovel.android.network.foundation.models.player.PlayerSettingsDataDto
import ru.calvovel.android.network.foundation.models.player.PlayerSpeedDto
import ru.calvovel.android.network.foundation.models.user.subscription.ActiveSubscriptionData
import ru.calvovel.android.network.foundation.models.user.subscription.CumulativeDiscountPercentageData

// Supplies one of several lazily created values, picked by caseIndex.
class SerializerProvider(
    val caseIndex: Int
) : Function0<Any> {
    /**
     * Each call builds its result anew, so list, sealed and object serializers and the boolean
     * state are not cached between calls. Several indices return Unit, and indices outside 0 to 12
     * return the Long 0, so callers must cast the Any result themselves.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            // Serializer for a list of cumulative discount percentage entries, with each element
            // handled by that type's generated serializer.
            0 -> {
                ActiveSubscriptionData.Companion
                ArrayListSerializer(CumulativeDiscountPercentageData.Companion.serializer())
            }

            // Returns the generated serializer of the payment failure type itself rather than a
            // list serializer.
            1 -> {
                GooglePlayPaymentState.Terminal.Error.Companion
                GooglePlayPaymentFailure.Companion.serializer()
            }

            2 -> {
                MobilePaymentState.Terminal.Companion
                // The subclass array and the serializer array are paired by position, so they must
                // keep the same length and order. The serial name of each subclass serializer is
                // what polymorphic JSON writes as its type value.
                SealedClassSerializer(
                    "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState.Terminal",
                    MobilePaymentState.Terminal::class,
                    arrayOf(
                        MobilePaymentState.Terminal.Cancelled::class,
                        MobilePaymentState.Terminal.Failure::class,
                        MobilePaymentState.Terminal.Finish::class
                    ),
                    arrayOf<KSerializer<out MobilePaymentState.Terminal>>(
                        ObjectSerializer(
                            "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState.Terminal.Cancelled",
                            MobilePaymentState.Terminal.Cancelled,
                            emptyArray()
                        ),
                        MobilePaymentState.Terminal.Failure.Companion.serializer(),
                        MobilePaymentState.Terminal.Finish.Companion.serializer()
                    ),
                    emptyArray()
                )
            }

            // An object serializer encodes the singleton as an empty structure and decodes to that
            // same instance. The serial name string identifies it.
            3 -> ObjectSerializer(
                "ru.calvovel.android.core.models.analytic.SourceInternal.Settings",
                SourceInternal.Settings,
                emptyArray()
            )

            // List serializer for player speed entries.
            4 -> {
                PlayerSettingsDataDto.Companion
                ArrayListSerializer(PlayerSpeedDto.Companion.serializer())
            }

            // Unlike the other cases, this returns a descriptor rather than a serializer, so
            // callers must not cast it to KSerializer.
            5 -> {
                JsonElementSerializer
                JsonPrimitiveSerializer.descriptor
            }

            // List serializer for foundation tags.
            6 -> {
                BookCardFoundationItem.Companion
                ArrayListSerializer(FoundationTag.Companion.serializer())
            }

            7 -> Unit

            // A new mutable state starting at false is created on every call, so two calls never
            // share it.
            8 -> mutableStateOf(false)

            9 -> Unit

            // 9, 10 and 11 are empty preview callbacks (10: the sleep-timer view's).
            10 -> Unit

            11 -> Unit

            12 -> Unit

            else -> 0L
        }
}
