/*
 * Implements a zero-argument factory in which an integer kind selects which value to build. Most
 * branches construct a new object on each call, such as a fresh state holder, a date formatter or
 * a list serializer. Branch 10 assembles a sealed-class serializer from parallel arrays of
 * subclasses and their serializers. Kinds 4, 8, 11 and 17, and any kind outside 0 to 17, return
 * Unit.
 */
package androidx.compose.foundation

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.books.card.SynchronizedArt
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerContentTitleViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.`ComposableSingletons$SleepTimerVIewKt`
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.defaultSleepTimerValue

/**
 * Produces a value on demand; [kind] selects which value is created.
 */
class ValueFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Each call returns a new OverscrollConfiguration instance.
            0 -> return OverscrollConfiguration()
            1 -> return defaultSleepTimerValue()
            2 -> return OtpCheckErrorDomain.NoConnection.serializer()
            3 -> return SourceInternal.Unknown.serializer()
            4 -> return Unit
            5 -> return ListSerializer(SynchronizedArt.serializer())
            6 -> return ListSerializer(ArtCoverInfo.serializer())
            // The default locale is read at call time, and each call gets its own formatter, which
            // matters because SimpleDateFormat is not thread-safe; for example, it formats a date
            // as 05.03.2024.
            7 -> return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            8 -> return Unit
            9 -> return PaymentMethodDomain.serializer()
            10 -> {
                val baseClass = ConsumeInAppUseCase.ConsumeError::class
                // This array and the serializers array are parallel: the serializer at index i
                // must belong to the class at index i, because SealedClassSerializer pairs them by
                // position. Reordering one array without the other would mismatch them.
                val subclasses = arrayOf<KClass<out ConsumeInAppUseCase.ConsumeError>>(
                    ConsumeInAppUseCase.ConsumeError.ConsumeFail::class,
                    ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail::class,
                    ConsumeInAppUseCase.ConsumeError.Unexpected::class
                )
                val consumeFailSerializer = ConsumeInAppUseCase.ConsumeError.ConsumeFail.serializer()
                val serviceConnectionFailSerializer = ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail.serializer()
                val serializers = arrayOf<KSerializer<out ConsumeInAppUseCase.ConsumeError>>(
                    consumeFailSerializer,
                    serviceConnectionFailSerializer,
                    ConsumeInAppUseCase.ConsumeError.Unexpected.serializer()
                )
                // The string is the serial name of the base type, as written into the serialized
                // form.
                return SealedClassSerializer(
                    "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase.ConsumeError",
                    baseClass,
                    subclasses,
                    serializers
                )
            }
            11 -> return Unit
            // Each call creates a separate state holder starting at false, and the next kind does
            // the same starting at 0f, so callers never share state.
            12 -> return mutableStateOf(false)
            13 -> return mutableFloatStateOf(0f)
            14 -> return `ComposableSingletons$PlayerContentTitleViewKt`.titleContent()
            15 -> return `ComposableSingletons$SleepTimerVIewKt`.sleepTimerContent()
            // Produces a serializer for a List of String values.
            16 -> return ListSerializer(String.serializer())
            17 -> return Unit
            else -> return Unit
        }
    }
}
