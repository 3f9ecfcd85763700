/*
 * Runs one of two deferred actions picked by an integer kind. The three untyped arguments are cast
 * to the types that kind expects, so a mismatched argument throws ClassCastException when the
 * action runs.
 */
package prolong

import android.graphics.Bitmap
import android.os.Parcelable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionFragment

/**
 * Meaning of target and second depends on actionKind: for 0 they are the fragment and the
 * subscription, otherwise the feature navigator and the app navigator.
 */
class ProlongDeferredAction(
    val actionKind: Int,
    val payload: Parcelable,
    val target: Any,
    val second: Any
) : () -> Unit {

    override fun invoke() {
        // 0 applies a loaded cover; any other kind leaves the upsell and opens the book card
        when (actionKind) {
            0 -> {
                val fragment = target as ProlongOperatorSubscriptionFragment
                val subscription = second as BookProlongOperatorSubscription
                // The payload is the cover image handed to the fragment together with the
                // subscription it belongs to.
                val bitmap = payload as Bitmap
                fragment.setLoadedCover(
                    subscription,
                    bitmap
                )
            }

            else -> {
                val featureNavigator = target as ComposeFeatureNavigator
                val appNavigator = second as AppNavigator
                val screen = payload as ComposeScreen.AudioSerialEpisodeUpsell

                // Safe calls make this a no-op when the feature navigator or its state is null;
                // the back stack is then popped or the feature closed regardless.
                featureNavigator.navigator?.state?.popUpTo(ComposeScreen.Player::class, false)
                featureNavigator.popBackStackOrClose()
                // The book card is opened for the upsell screen's artId, marked as coming from the
                // player and as audio.
                appNavigator.openBookCardFragment(
                    bookId = screen.artId,
                    shouldOpen = false,
                    sourceInternal = SourceInternal.Player,
                    isAnyAudio = true,
                    openFrom = "player"
                )
            }
        }
    }
}
