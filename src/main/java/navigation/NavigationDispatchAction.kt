/*
 * Holds two untyped values and a branch selector, and on invocation casts its stored values and
 * arguments to the types that branch needs. Any mismatch fails with a ClassCastException at call
 * time.
 */
package navigation

import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.setPlaybackSpeed
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl

/**
 * @param branch 0 opens an author card, any other value forwards to the player
 */
class NavigationDispatchAction(
    private val branch: Int,
    private val first: Any,
    private val second: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(
        firstArg: Any?,
        secondArg: Any?
    ): Any? {
        when (branch) {
            0 -> {
                // In branch 0 the first value is the navigator and the second a person id. The
                // other branch reads them in the opposite roles, with second as the player view
                // model and first as the controls view model.
                val sequenceNavigator = first as SequenceNavigatorImpl
                val personId = second as String
                val navigation = firstArg as BaseNavigation
                navigation.pushFragment(sequenceNavigator.authorCardFragmentCreator.create(personId))
                // Branch 0 ignores the second argument and always returns Unit, while the other
                // branch returns whatever setPlaybackSpeed returns.
                return Unit
            }
            else -> return setPlaybackSpeed(
                second as PlayerViewModel,
                first as PlayerXControlsViewModel,
                firstArg as Float,
                secondArg as Boolean
            )
        }
    }
}
