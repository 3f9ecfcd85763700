/*
 * LazyValueFactory is a zero-argument function object that returns one fixed kind of value for
 * each kind number. Most kinds build kotlinx.serialization serializers, some of them list
 * serializers over an element serializer. Kinds 0, 6 and 10 give null, and kinds 12 and 13 give
 * Unit. One kind inflates a menu resource and returns its Menu.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.vk.id.internal.util.MD5
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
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
class LazyValueFactory(
    val kind: Int,
) : () -> Any? {

    /**
     * Each call evaluates the branch again, so branches that construct objects, such as
     * ListSerializer or the PopupMenu, build them anew on every invoke.
     */
    override fun invoke() = when (kind) {
        0 -> null
        1 -> ListSerializer(Long.serializer())
        2 -> GooglePlayPaymentState.Terminal.serializer()
        3 -> onPreviewCancel()
        4 -> MobilePaymentStep.serializer()
        5 -> SourceInternal.SearchHint.serializer()
        6 -> null
        7 -> ListSerializer(NotificationSubscriptionTypeDto.Serializer)
        8 -> MD5.a()
        9 -> ListSerializer(AlternativeVersionDto.serializer())
        10 -> null
        11 -> `ComposableSingletons$SleepTimerVIewKt`.lambda224815788()
        12 -> Unit
        13 -> Unit
        // PopupMenu needs an anchor view, so a new unattached View is made from the application
        // instance; only the inflated menu is returned and the popup is never shown.
        14 -> run { val context = LitresApp.instance; PopupMenu(context, View(context)).apply { inflate(R.menu.menu_reader) } }.menu
        else -> ListSerializer(CollectionGiftsFoundation.serializer())
    }
}
