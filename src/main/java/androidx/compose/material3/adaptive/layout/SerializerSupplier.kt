@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.adaptive.layout

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioBookmarkResponseDto
import ru.calvovel.android.network.foundation.models.books.card.Synchronization
import ru.calvovel.android.network.foundation.models.search.SearchItemResponse
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerContentTitleViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.`ComposableSingletons$SleepTimerVIewKt`

/**
 * Each call builds the value chosen by index when the instance was made, so an index has to keep
 * meaning the same value for every caller that holds one. Indexes above 14 fall to the last
 * branch.
 */
class SerializerSupplier(val index: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    // Indexes 0, 3 and 8 return Unit, so callers of those slots get no serializer or state.
    when(this.index) {
      0 -> return Unit
      // Object serializers carry the fully qualified class name as their serial name, so renaming
      // or moving the object changes what encoded data names it.
      1 -> return ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.RateLimit",
          OtpCheckErrorDomain.RateLimit, arrayOf())
      2 -> return ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpSalePurchase",
          SourceInternal.UpSalePurchase, arrayOf())
      3 -> return Unit
      4 -> return ArrayListSerializer(AudioBookmarkResponseDto.serializer())
      5 -> return ArrayListSerializer(Synchronization.serializer())
      6 -> return ArrayListSerializer(SearchItemResponse.serializer())
      7 -> return mutableStateOf<Boolean>(false)
      8 -> return Unit
      // The subclass array and the serializer array pair up by position; adding, removing or
      // reordering a subclass must change both alike, or a subclass is paired with the wrong
      // serializer.
      9 -> return SealedClassSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method",
          PaymentItem.Method::class, arrayOf<KClass<out PaymentItem.Method>>(PaymentItem.Method.GooglePlay::class,
          PaymentItem.Method.PayOnlineCard::class, PaymentItem.Method.PayPal::class,
          PaymentItem.Method.Phone::class, PaymentItem.Method.Rebill::class,
          PaymentItem.Method.SberCard::class, PaymentItem.Method.SberSpasibo::class,
          PaymentItem.Method.Sbp::class, PaymentItem.Method.YuMoney::class),
          arrayOf<KSerializer<*>>(ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.GooglePlay",
          PaymentItem.Method.GooglePlay, arrayOf()), ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.PayOnlineCard",
          PaymentItem.Method.PayOnlineCard, arrayOf()), PaymentItem.Method.PayPal.serializer(),
          PaymentItem.Method.Phone.serializer(), PaymentItem.Method.Rebill.serializer(), ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberCard",
          PaymentItem.Method.SberCard, arrayOf()), ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberSpasibo",
          PaymentItem.Method.SberSpasibo, arrayOf()), ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.Sbp",
          PaymentItem.Method.Sbp, arrayOf()), ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.YuMoney",
          PaymentItem.Method.YuMoney, arrayOf())), arrayOf())
      // The serial name spells out the full nesting path, so it has to follow any move of
      // ConsumeFail.
      10 -> return ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase.ConsumeError.ConsumeFail",
          ConsumeInAppUseCase.ConsumeError.ConsumeFail, arrayOf())
      // Each call makes a new state holder starting at zero, so callers do not share it.
      11 -> return mutableFloatStateOf(0.0f)
      12 -> return `ComposableSingletons$PlayerDriverModeViewKt`.emptyCallback()
      13 -> return `ComposableSingletons$PlayerContentTitleViewKt`.noopTitleActionOne()
      14 -> return `ComposableSingletons$SleepTimerVIewKt`.emptyAction()
      else -> return ArrayListSerializer(StringSerializer)
    }
  }
}
