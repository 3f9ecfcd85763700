@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.vk.id.internal.util.MD5
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.author.authorsubscription.NotificationSubscriptionTypeDto
import ru.calvovel.android.network.foundation.models.common.AlternativeVersionDto
import ru.calvovel.android.network.foundation.models.coupons.CollectionGiftsFoundation
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.`ComposableSingletons$SleepTimerVIewKt`
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.onPreviewCancel

// Produces lazily created values (serializers, defaults, menus), selected by kind.
class p_2(
    val kind: Int,
) : () -> Any? {

    /**
     * The kind value picks the branch, so a caller's kind must match the branch it expects. Kinds
     * 0, 6 and 10 yield null and kinds 12 and 13 yield Unit, so callers cannot tell them apart by
     * type alone.
     */
    override fun invoke() = when (kind) {
        0 -> null
        1 -> ArrayListSerializer(LongSerializer)
        // The subclass array and the serializer array are matched by position: Cancelled, Error
        // and Success must stay in the same order in both.
        2 -> SealedClassSerializer(
            "ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState.Terminal",
            GooglePlayPaymentState.Terminal::class,
            arrayOf(
                GooglePlayPaymentState.Terminal.Cancelled::class,
                GooglePlayPaymentState.Terminal.Error::class,
                GooglePlayPaymentState.Terminal.Success::class,
            ),
            arrayOf<KSerializer<*>>(
                ObjectSerializer(
                    "ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState.Terminal.Cancelled",
                    GooglePlayPaymentState.Terminal.Cancelled,
                    emptyArray(),
                ),
                GooglePlayPaymentState.Terminal.Error.serializer(),
                GooglePlayPaymentState.Terminal.Success.serializer(),
            ),
            emptyArray(),
        )
        // Unlike its neighbours, this branch calls a function instead of building a serializer, so
        // its result type depends on what that function returns.
        3 -> onPreviewCancel()
        4 -> MobilePaymentStep.serializer()
        5 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.SearchHint",
            SourceInternal.SearchHint,
            emptyArray(),
        )
        6 -> null
        7 -> ArrayListSerializer(NotificationSubscriptionTypeDto.Serializer)
        8 -> MD5.a()
        9 -> ArrayListSerializer(AlternativeVersionDto.serializer())
        10 -> null
        11 -> `ComposableSingletons$SleepTimerVIewKt`.lambda224815788()
        12 -> Unit
        13 -> Unit
        // A throwaway View serves only as the popup's anchor. Just the inflated menu is returned,
        // and it is built on the application context.
        14 -> run { val context = LitresApp.instance; PopupMenu(context, View(context)).apply { inflate(R.menu.menu_reader) } }.menu
        else -> ArrayListSerializer(CollectionGiftsFoundation.serializer())
    }
}
