/*
 * Returns a value chosen by kind. Kinds 0 and 2 to 5 give kotlinx.serialization serializers: the
 * SourceInternal serializer, enum serializers for AnalyticArtType and DurationTermDomain, a list
 * serializer of BookOfferFoundation, and an object serializer for the Sbp payment method. Kind 6
 * gives a new mutable state holding false, kind 10 gives null, and every other kind gives Unit.
 * Visibility checks are suppressed for the whole file so that it can call the library's internal
 * serializer builders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization2

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain
import ru.calvovel.android.network.foundation.models.books.card.BookOfferFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookOffersDataFoundation

class SerializerProvider(
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 4, 5 and 6 build a new instance on every call, so a caller that needs one shared
        // value must keep the result itself.
        when (kind) {
            0 -> {
                val companion = SourceInternalHistory
                return SourceInternal.serializer()
            }
            1 -> {
                return Unit
            }
            2 -> {
                val companion = CheckoutItem.Product.OneTime.Art.Tts
                // The order of values() fixes each constant's index in the serializer, so
                // reordering the enum changes the index a constant maps to.
                return createSimpleEnumSerializer(
                    "ru.calvovel.android.core.models.analytic.AnalyticArtType",
                    AnalyticArtType.values()
                )
            }
            3 -> {
                val companion = IntroductoryPeriodDomain
                return createSimpleEnumSerializer(
                    "ru.calvovel.android.core.models.domain.DurationTermDomain",
                    DurationTermDomain.values()
                )
            }
            4 -> {
                val companion = BookOffersDataFoundation
                val element = BookOfferFoundation.serializer()
                // The element serializer is built first and then wrapped, so every item in the
                // list is encoded with BookOfferFoundation's serializer.
                return ArrayListSerializer(element)
            }
            5 -> {
                val obj = PaymentItem.Method.Sbp
                // Decoding always yields this same Sbp instance, and the empty array gives the
                // descriptor no annotations.
                return ObjectSerializer(
                    "ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.Sbp",
                    obj, arrayOf<Annotation>()
                )
            }
            6 -> {
                // Each call returns a separate state object that starts as false.
                return mutableStateOf(false)
            }
            7 -> {
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                return Unit
            }
            10 -> {
                return null
            }
            11 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
