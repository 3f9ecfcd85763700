@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.network.foundation.models.common.SequenceFoundation
import ru.calvovel.android.network.foundation.models.editorial.EditorialRubric
import ru.calvovel.android.network.foundation.models.follows.FollowUpdateEventDto
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState

class DefaultValueFactoryFunction0(@JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        // Cases that return Unit do nothing and are cheap placeholders for their slot.
        0 -> Unit
        // Each call creates a new state holder, so callers that invoke this twice get two
        // independent states.
        1 -> mutableStateOf(false)
        2 -> Dp(0f)
        3 -> Unit
        4 -> ArrayListSerializer(FollowUpdateEventDto.Serializer)
        5 -> Unit
        // The serial name is the fully qualified object name; changing it breaks reading data
        // stored under the old name.
        6 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.LitresMagazine",
            SourceInternal.LitresMagazine,
            emptyArray(),
        )
        7 -> Unit
        // The subclass array and the serializer array are paired by index, so both must list the
        // subclasses in the same order.
        8 -> SealedClassSerializer(
            "ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState",
            WebViewPaymentState::class,
            arrayOf(
                WebViewPaymentState.None::class,
                WebViewPaymentState.Process::class,
                WebViewPaymentState.Terminal.Cancelled::class,
                WebViewPaymentState.Terminal.Failure::class,
                WebViewPaymentState.Terminal.Finish::class,
            ),
            arrayOf(
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.None",
                    WebViewPaymentState.None,
                    emptyArray(),
                ),
                WebViewPaymentState.Process.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Terminal.Cancelled",
                    WebViewPaymentState.Terminal.Cancelled,
                    emptyArray(),
                ),
                WebViewPaymentState.Terminal.Failure.serializer(),
                WebViewPaymentState.Terminal.Finish.serializer(),
            ),
            emptyArray(),
        )
        9 -> PromotionTypeDomain.serializer()
        // The base here is Art, not PurchaseItemDomain, so only these four subclasses can be
        // decoded through it.
        10 -> SealedClassSerializer(
            "ru.calvovel.android.core.models.purchase.PurchaseItemDomain.Product.OneTime.Art",
            PurchaseItemDomain.Product.OneTime.Art::class,
            arrayOf(
                PurchaseItemDomain.Product.OneTime.Art.Book::class,
                PurchaseItemDomain.Product.OneTime.Art.TtsGift::class,
                PurchaseItemDomain.Product.OneTime.Art.Webtoon::class,
                PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter::class,
            ),
            arrayOf(
                PurchaseItemDomain.Product.OneTime.Art.Book.serializer(),
                PurchaseItemDomain.Product.OneTime.Art.TtsGift.serializer(),
                PurchaseItemDomain.Product.OneTime.Art.Webtoon.serializer(),
                PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter.serializer(),
            ),
            emptyArray(),
        )
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> LoyaltyProgramState.Shown.serializer()
        16 -> Unit
        // Unlike the Unit cases, this slot produces null, and callers must accept a null result.
        17 -> null
        18 -> ArrayListSerializer(SequenceFoundation.serializer())
        else -> ArrayListSerializer(EditorialRubric.serializer())
    }
}
