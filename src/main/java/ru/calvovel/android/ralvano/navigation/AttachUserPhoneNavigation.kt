/*
 * Routes the phone attachment flow. OpenScreen draws the composable for the given screen and hands
 * each one the shared domain scope. closeAttachFlow removes the hosting fragment through its
 * parent fragment manager. A disposable effect restores the bottom navigation and mini player
 * through the activity's controller when it leaves composition.
 */
package ru.calvovel.android.ralvano.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment

import org.koin.core.scope.Scope

import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberScreen
import ru.calvovel.android.ralvano.presentation.confirm.ConfirmPhoneNumberScreen
import ru.calvovel.android.auth.presentation.code.InputAuthCodeScreen
import ru.calvovel.android.auth.presentation.phone.countries.CountrySelectionScreen
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityController

public class AttachUserPhoneNavigation(
    private val fragment: Fragment,
    private val domainScope: Scope
) {
    @Composable
    public fun OpenScreen(screen: AttachUserPhoneScreen) {
        val context = LocalContext.current
        // Keyed on context, so the effect is disposed and restarted only when the context changes
        // or the screen leaves composition.
        DisposableEffect(context) {
            // Shows the bottom navigation again when the effect leaves the composition
            AttachUserPhoneNavigationOpenScreenLambdaLambdaInlinedOnDisposeClosure2x1x1(this@AttachUserPhoneNavigation)
        }
        when (screen) {
            AttachUserPhoneScreen.SelectionCountry -> {
                CountrySelectionScreen(domainScope)
            }
            AttachUserPhoneScreen.InputPhoneNumber -> {
                AddPhoneNumberScreen(domainScope)
            }
            AttachUserPhoneScreen.VerifyOtp -> {
                InputAuthCodeScreen(domainScope)
            }
            AttachUserPhoneScreen.ConfirmNumber -> {
                ConfirmPhoneNumberScreen(domainScope)
            }
        }
    }

    public fun closeAttachFlow() {
        fragment.parentFragmentManager.beginTransaction().apply {
            remove(fragment)
            commit()
        }
    }

    /**
     * Null when the fragment has no activity or the activity does not implement the controller, so
     * callers skip the call.
     */
    internal fun bottomNavigationVisibilityController(): BottomNavigationVisibilityController? =
        fragment.activity as? BottomNavigationVisibilityController
}
