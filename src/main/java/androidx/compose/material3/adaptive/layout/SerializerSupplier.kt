@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.adaptive.layout

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
      1 -> return OtpCheckErrorDomain.RateLimit.serializer()
      2 -> return SourceInternal.UpSalePurchase.serializer()
      3 -> return Unit
      4 -> return ListSerializer(AudioBookmarkResponseDto.serializer())
      5 -> return ListSerializer(Synchronization.serializer())
      6 -> return ListSerializer(SearchItemResponse.serializer())
      7 -> return mutableStateOf<Boolean>(false)
      8 -> return Unit
      // The subclass array and the serializer array pair up by position; adding, removing or
      // reordering a subclass must change both alike, or a subclass is paired with the wrong
      // serializer.
      9 -> return PaymentItem.Method.serializer()
      // The serial name spells out the full nesting path, so it has to follow any move of
      // ConsumeFail.
      10 -> return ConsumeInAppUseCase.ConsumeError.ConsumeFail.serializer()
      // Each call makes a new state holder starting at zero, so callers do not share it.
      11 -> return mutableFloatStateOf(0.0f)
      12 -> return `ComposableSingletons$PlayerDriverModeViewKt`.emptyCallback()
      13 -> return `ComposableSingletons$PlayerContentTitleViewKt`.noopTitleActionOne()
      14 -> return `ComposableSingletons$SleepTimerVIewKt`.emptyAction()
      else -> return ListSerializer(String.serializer())
    }
  }
}
