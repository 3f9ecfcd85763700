/*
 * A single function object whose work is chosen by mode, with its four untyped arguments cast to
 * the types that mode expects. Mode 0 fills in a NavOptionsBuilder: it first sets how far back the
 * stack is popped, then applies the single-top rule for the target screen. Any other mode takes a
 * string value and, only if it differs from the previous one, builds an Observable and subscribes
 * to it so that completion is passed on to the given emitter.
 */
package ru.calvovel.android.commons.compose

import androidx.media3.exoplayer.k2
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.serialization.generateHashCode
import ui.clicks2.JsonResponseMapper
import kotlinx.serialization.serializer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator.PopupTo
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.profile.presentation.UserPicEmitterAction
import rx.Emitter
import rx.Observable

class ComposeCallback (
    private val mode: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any argument or value of the wrong type throws ClassCastException at these casts.
        when(mode) {
            0 -> {
                val popupTo = firstArg as PopupTo
                val fragment = secondArg as ComposeFeatureHostFragment
                val singleTopType = thirdArg as SingleTopType
                val screen = fourthArg as ComposeScreen
                (value as NavOptionsBuilder).apply {
                    when (popupTo) {
                        is PopupTo.Previous -> {
                        }

                        is PopupTo.ClearCurrentFromBackStack -> {
                            // This return leaves invoke itself, since apply is inline, so the
                            // single-top step below is also skipped when there is no current
                            // destination.
                            val currentDestination =
                                fragment.navController?.currentDestination ?: return
                            popUpTo(currentDestination.id) { inclusive = true }
                        }

                        is PopupTo.Screen -> popUpTo(popupTo.composeScreen) {
                            inclusive = popupTo.inclusive
                        }

                        is PopupTo.RemoveCurrentGraph -> {
                            // As above, a missing controller or graph ends invoke before the
                            // single-top rule is applied.
                            val graphId = fragment.navController?.graph?.id ?: return
                            popUpTo(graphId) { inclusive = true }
                        }
                    }
                    when (singleTopType) {
                        SingleTopType.NONE -> {

                        }

                        SingleTopType.OVERRIDE -> {
                            // The current entry is popped only when its destination id equals the
                            // hash code generated from this screen type's serializer. The pop
                            // happens at once, before the options are used, so the new screen
                            // replaces one of the same type.
                            val screenRoute = screen::class.serializer().generateHashCode()
                            fragment.navController?.currentDestination?.id?.let {
                                if (screenRoute == it) {
                                    fragment.navController?.popBackStack()
                                }
                            }
                        }

                        // With KEEP, the navigation reuses the screen at the top of the stack
                        // instead of adding a second copy.
                        SingleTopType.KEEP -> launchSingleTop = true
                    }
                }
            }
            else -> {
                val manager = firstArg as LTUserPicManager
                val previous = secondArg as String
                val photoUrl = thirdArg as String
                val emitter = fourthArg as Emitter<Boolean>
                val s = value as String
                val arr = LTUserPicManager.AVATAR_PATH
                // When the value equals previous, nothing is subscribed.
                if (s != previous) {
                    // LATEST keeps only the newest item when the subscriber falls behind.
                    val obs = Observable.create(UserPicEmitterAction(1, manager, photoUrl), Emitter.BackpressureMode.LATEST)
                    val result = JsonResponseMapper(3, s, emitter)
                    // Completion of this Observable is forwarded to the outer emitter.
                    obs.subscribe(result, k2(emitter, 7), { emitter.onCompleted() })
                }
            }
        }
    }
}
