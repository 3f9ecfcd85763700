/*
 * Returns a value chosen by selector and takes no arguments. The value can be a fresh random UUID,
 * a kotlinx serialization serializer for one of several types, a new mutable state holding an
 * empty string, the build-type flag, or the default actions from two composable singleton holders.
 */
package androidx.compose.material3

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider

import java.util.UUID

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import androidx.compose.runtime.mutableStateOf

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerTimerButtonKt`
import ru.calvovel.android.purchases.requestorder.domain.model.InAppPurchaseStatusDomain

class ValueSupplier(
    private val selector: Int
) : () -> Any? {
    override operator fun invoke(): Any? = when (selector) {
        // A new UUID is made on each call, so repeated invocations differ.
        0 -> UUID.randomUUID()
        9 -> InAppPurchaseStatusDomain.Companion.serializer()
        1 -> SafeActivityEmbeddingComponentProvider.C()
        // Selectors 3, 6, 10 and 12, and any value outside 0 to 14, yield Unit.
        10 -> Unit
        2 -> SourceInternal.AllOffers.serializer()
        3 -> Unit
        // A new state object is created on each call, so callers never share it.
        11 -> mutableStateOf(value = "")
        4 -> ListSerializer(Long.serializer())
        12 -> Unit
        5 -> SubscriptionPlanTypeDomain.serializer()
        13 -> `ComposableSingletons$PlayerDriverModeViewKt`.driverModeDefaultAction()
        6 -> Unit
        14 -> `ComposableSingletons$PlayerTimerButtonKt`.timerButtonDefaultAction()
        7 -> ListSerializer(String.serializer())
        8 -> isNotReleaseBuildType()
        else -> Unit
    }
}
