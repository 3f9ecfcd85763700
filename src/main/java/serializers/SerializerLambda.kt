/*
 * Returns one value per caseIndex as a zero-argument function. The values are serializers for
 * three model types, a one-element list holding debugLogsModule, a Json built with x0_2(4), an
 * empty lambda, or Unit. No state is kept between calls, so the list, the Json and the lambda are
 * new objects on each invoke.
 */
package serializers

import androidx.compose.foundation.layout.x0_2
import kotlinx.serialization.json.Json
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.customdebug.logs.di.debugLogsModule
import ru.calvovel.android.follows.ui.components.`ComposableSingletons$FollowsContentCardNewKt`
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletonsReaderBookmarksTabKt
import ru.calvovel.android.reader.readernew.additional.settings.ui.`ComposableSingletons$ReaderSettingsFullScreenKt`
import ru.calvovel.android.reader.readernew.ads.`ComposableSingletons$FreePagesBadgeKt`
import ru.calvovel.android.reader.readernew.ui.components.selection.`ComposableSingletons$SelectionLayerKt`
import ru.calvovel.android.subscription.management.presentation.compose.newlayouts.ComposableSingletonsLitresSubscriptionBonusBlocksKt

/**
 * Supplies serializers, modules and other lazily created values, selected by [caseIndex].
 * Branches that only reference a `ComposableSingletons` holder load that class and return [Unit].
 */
class SerializerLambda(
    val caseIndex: Int,
) : Function0<Any> {
    /**
     * Any index outside 0 to 13 takes the FreePagesBadge holder branch instead of failing.
     */
    override operator fun invoke(): Any = when (caseIndex) {
        0 -> ConfirmError.NonTerminalError.serializer()
        1 -> SourceInternal.Podcasts.serializer()
        2 -> AuthDefaultState.Login.serializer()
        // A new one-element list is created on every call.
        3 -> listOf(debugLogsModule)
        4 -> {
            `ComposableSingletons$ReaderSettingsFullScreenKt`
            Unit
        }
        // Each call builds a separate Json instance, so callers that need one shared configuration
        // must keep the result.
        5 -> Json(builderAction = x0_2(4))
        // Indices 6, 7 and 9 return Unit without touching any class.
        6 -> Unit
        7 -> Unit
        8 -> {
            `ComposableSingletons$FollowsContentCardNewKt`
            Unit
        }
        9 -> Unit
        10 -> { {} } // the player timer preview's no-op click callback
        11 -> {
            ComposableSingletonsReaderBookmarksTabKt
            Unit
        }
        12 -> {
            `ComposableSingletons$SelectionLayerKt`
            Unit
        }
        13 -> {
            ComposableSingletonsLitresSubscriptionBonusBlocksKt
            Unit
        }
        else -> {
            `ComposableSingletons$FreePagesBadgeKt`
            Unit
        }
    }
}
