/*
 * Maps an integer id to a lazily produced value: kotlinx serializers for several models, the
 * locale from LTLocaleHelper, the results of onPreviewReset and FactoryLambda, or Unit. Nothing is
 * cached here, so each invoke runs its branch again.
 */
package app.lambdas2

import app.compose.retained.FactoryLambda
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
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
     * Branches match on the id's value, not their order. Ids 0, 7, 9, 10, 11, 12 and 13 give Unit.
     * Any id outside 0–14, such as -1 or 15, falls to the else branch and gets a list-of-String
     * serializer rather than Unit.
     */
    override fun invoke(): Any? = when (id) {
        12 -> Unit
        2 -> onPreviewReset()
        4 -> SourceInternal.SynchroBookCard.serializer()
        11 -> Unit
        1 -> FactoryLambda()
        // The helper is read at each invoke, so the result is the locale current at that call.
        14 -> LTLocaleHelper.getInstance().currentLocale
        5 -> ListSerializer(RebillDto.serializer())
        10 -> Unit
        3 -> MobilePaymentStep.OrderConfirmation.serializer()
        0 -> Unit
        13 -> Unit
        8 -> AcknowledgementError.serializer()

        6 -> ListSerializer(LinkedArt.serializer())
        9 -> Unit
        7 -> Unit

        else -> ListSerializer(String.serializer())
    }
}
