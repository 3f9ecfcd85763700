package androidx.compose.material

import androidx.compose.material3.lightColorScheme
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer

import kotlinx.serialization.builtins.serializer
import org.koin.mp.KoinPlatform
import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerToolbarKt`
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

// Several small lambdas share this class; [a] selects which one runs.
class IndexedSupplierFunction0(val a: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when {
      this.a == 0 -> return Unit
      this.a == 1 -> return lightColorScheme()
      this.a == 2 -> return true
      // nextInt(2147418112) gives 0..2147418111, so the result spans 65536..2147483647 and never
      // overflows Int.
      this.a == 3 -> return Random.Default.nextInt(2147418112) + 65536
      this.a == 4 -> return KoinPlatform.getKoin()
      // The first argument is the serial name, which is part of the encoded form; changing it
      // changes what encoded data must match.
      this.a == 5 -> return SourceInternal.BonusFourth.serializer()
      this.a == 6 -> return MapSerializer(String.serializer(),
          String.serializer())
      this.a == 7 -> return ListSerializer(FilterQuery.serializer())
      // No subclasses are registered here, since all three arrays are empty.
      this.a == 8 -> return PurchaseFailure.Payment.serializer()
      this.a == 9 -> return ListSerializer(String.serializer())
      this.a == 10 -> return PurchaseErrorDomain.Backend.PurchaseOrderNotFound.serializer()
      this.a == 11 -> return Unit
      this.a == 12 -> return Unit
      this.a == 13 -> return Unit
      this.a == 14 -> return Unit
      this.a == 15 -> return Unit
      this.a == 16 -> return `ComposableSingletons$PlayerDriverModeViewKt`.`lambda$-1777853962`
      this.a == 17 -> return `ComposableSingletons$PlayerToolbarKt`.composeCollapseButtonIconLambda
      this.a == 18 -> return Unit
      // Only index 19 returns null; the others without a value return Unit.
      this.a == 19 -> return null
      this.a == 20 -> return Unit
      this.a == 21 -> return CommentsContentType.serializer()
      else -> {
        // Negative indexes or indexes above 21 also return Unit.
        return Unit
      }
    }
  }

}
