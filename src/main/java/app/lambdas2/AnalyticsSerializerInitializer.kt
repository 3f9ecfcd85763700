package app.lambdas2

import app.compose.retained.FactoryLambda
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.models.books.card.LinkedArt
import ru.calvovel.android.network.foundation.models.rebill.RebillDto
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.onPreviewReset

/**
 * Lazily creates the value selected by [id]: serializers, the current locale or [Unit].
 */
class AnalyticsSerializerInitializer(private val id: Int) : () -> Any? {

    /**
     * Unknown ids fall to the else branch and get a list-of-strings serializer, not Unit, unlike
     * SerializerSingletonInitializer.
     */
    override fun invoke(): Any? = when (id) {
        12 -> Unit
        2 -> onPreviewReset()
        4 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.SynchroBookCard",
            SourceInternal.SynchroBookCard,
            emptyArray(),
        )
        11 -> Unit
        1 -> FactoryLambda()
        // The locale is read at call time, so a later locale change is not reflected in a value
        // already created.
        14 -> LTLocaleHelper.getInstance().currentLocale
        5 -> ArrayListSerializer(RebillDto.serializer())
        10 -> Unit
        3 -> ObjectSerializer(
            "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep.OrderConfirmation",
            MobilePaymentStep.OrderConfirmation,
            emptyArray(),
        )
        0 -> Unit
        13 -> Unit
        // The two object subclasses and their ObjectSerializers are paired by array position; the
        // class and serializer arrays must stay the same length and order.
        8 -> SealedClassSerializer(
            "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError",
            AcknowledgementError::class,
            arrayOf(AcknowledgementError.AcknowledgementFailed::class, AcknowledgementError.ServiceConnectionFailed::class),
            arrayOf(
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError.AcknowledgementFailed",
                    AcknowledgementError.AcknowledgementFailed,
                    emptyArray(),
                ),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError.ServiceConnectionFailed",
                    AcknowledgementError.ServiceConnectionFailed,
                    emptyArray(),
                ),
            ),
            emptyArray(),
        )

        // Ids 0, 7, 9–13 map to Unit; only ids 1–6, 8 and 14 create a value.
        6 -> ArrayListSerializer(LinkedArt.serializer())
        9 -> Unit
        7 -> Unit

        else -> ArrayListSerializer(StringSerializer)
    }
}
