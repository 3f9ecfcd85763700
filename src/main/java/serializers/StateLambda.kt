/*
 * Returns one value per caseIndex as a zero-argument function. The values are serializers, a fresh
 * Boolean state holder, the stored SpanStyleKt.d value, or Unit. Some branches first reference a
 * companion or top-level value and then ignore it, so that class is initialized before the branch
 * result is returned. Nothing is cached here, so a branch that creates an object returns a new one
 * on each invoke.
 */
package serializers

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.SpanStyleKt
import kotlinx.serialization.builtins.ListSerializer
import ru.calvovel.android.analytics.data.SendEventNetworkError
import ru.calvovel.android.analytics.data.SendEventNetworkErrorContainer
import ru.calvovel.android.audioserialupsell.presentation.compose.`ComposableSingletons$AudioSerialEpisodeUpsellTopBarKt`
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.follows.ui.components.`ComposableSingletons$FollowsEmptyViewKt`
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.reader.readernew.ads.`ComposableSingletons$FreePagesBadgeKt`
import ru.calvovel.android.reader.readernew.ui.components.selection.`ComposableSingletons$SelectionLayerKt`
import ru.calvovel.android.ui.fragments.author.AuthorFragmentViewModel
import ru.calvovel.android.year.review.ui.splashTextStyle

/**
 * Supplies serializers, state holders and other lazily created values, selected by [caseIndex].
 * Branches that only reference a holder or companion load that class and return [Unit].
 */
class StateLambda(
    val caseIndex: Int,
) : Function0<Any> {
    /**
     * Any index outside 0 to 13 falls to the FreePagesBadge holder branch.
     */
    override operator fun invoke(): Any = when (caseIndex) {
        0 -> {
            // The NetworkError companion is touched only for its class initialization. The branch
            // then returns the CatalitNetworkFailure serializer.
            ConfirmError.TerminalError.NetworkError.Companion
            CatalitNetworkFailure.serializer()
        }
        1 -> ru.calvovel.android.core.models.analytic.SourceInternal.Profile.serializer()
        2 -> ru.calvovel.android.core.models.auth.AuthDefaultState.SetPasswordAfterMailAttached.serializer()
        // Returns the stored SpanStyleKt.d value as it is; nothing is built here.
        3 -> SpanStyleKt.d
        4 -> {
            SendEventNetworkErrorContainer.Companion
            // Wraps the element serializer in a new List serializer on each call, after the
            // container's companion has been touched.
            ListSerializer(SendEventNetworkError.serializer())
        }
        5 -> {
            `ComposableSingletons$AudioSerialEpisodeUpsellTopBarKt`
            Unit
        }
        // Indices 6, 8 and 12 return Unit without touching any class.
        6 -> Unit
        // Each call creates a separate MutableState that starts at false, so callers who share one
        // flag must keep the returned instance.
        7 -> mutableStateOf(false)
        8 -> Unit
        9 -> {
            `ComposableSingletons$FollowsEmptyViewKt`
            Unit
        }
        10 -> {
            `ComposableSingletons$SelectionLayerKt`
            Unit
        }
        11 -> {
            AuthorFragmentViewModel.Companion
            Unit
        }
        12 -> Unit
        13 -> {
            // splashTextStyle is read only to initialize the file that declares it; its value is
            // discarded.
            splashTextStyle
            Unit
        }
        else -> {
            `ComposableSingletons$FreePagesBadgeKt`
            Unit
        }
    }
}
