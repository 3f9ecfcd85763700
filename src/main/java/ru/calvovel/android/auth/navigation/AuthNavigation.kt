/*
 * Renders the auth flow's screens inside a host fragment and removes that fragment when the flow
 * ends. OpenScreen picks one composable for each AuthScreen value and hands every screen the same
 * Koin scope. A disposable effect registered on each composition restores the activity's bottom
 * navigation and mini player through
 * AuthNavigationOpenScreenLambdaLambdaInlinedOnDisposeClosure2x1x1. closeAuthFlow ends the flow
 * through the parent fragment manager.
 */
package ru.calvovel.android.auth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.code.InputAuthCodeScreen
import ru.calvovel.android.auth.presentation.login.profile.AuthCreateProfileScreen
import ru.calvovel.android.auth.presentation.password.input.InputPasswordScreen
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordScreen
import ru.calvovel.android.auth.presentation.password.set.SetPasswordScreen
import ru.calvovel.android.auth.presentation.phone.countries.CountrySelectionScreen
import ru.calvovel.android.auth.presentation.phone.input.InputPhoneScreen
import ru.calvovel.android.auth.presentation.social.SocialAuthScreen
import ru.calvovel.android.auth.presentation.start.StartAuthScreen
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityController

class AuthNavigation(
    private val fragment: Fragment,
    private val domainScope: Scope
) {
    /**
     * Returns null when the fragment has no activity or the activity does not implement the
     * controller, so callers must treat this as optional.
     */
    internal fun bottomNavigationVisibilityController(): BottomNavigationVisibilityController? =
        fragment.activity as? BottomNavigationVisibilityController

    @Composable
    fun OpenScreen(screen: AuthScreen) {
        // The context only serves as the effect key, so the effect is also disposed and recreated
        // whenever the context changes, not just on leaving.
        val context = LocalContext.current

        // Shows the bottom navigation again once the auth screen leaves the composition.
        DisposableEffect(context) {
            AuthNavigationOpenScreenLambdaLambdaInlinedOnDisposeClosure2x1x1(this@AuthNavigation)
        }
        when (screen) {
            AuthScreen.StartAuth -> StartAuthScreen(domainScope)
            AuthScreen.SocialAuth -> SocialAuthScreen(domainScope)
            AuthScreen.AuthByPhone -> InputPhoneScreen(domainScope)
            AuthScreen.SelectCountry -> CountrySelectionScreen(domainScope)
            AuthScreen.EnterPassword -> InputPasswordScreen(domainScope)
            AuthScreen.RecoverPassword -> RecoverPasswordScreen(domainScope)
            // Phone and mail verification both use the same code-entry screen.
            AuthScreen.VerifyNumber,
            AuthScreen.VerifyMail -> InputAuthCodeScreen(domainScope)
            AuthScreen.SetPassword -> SetPasswordScreen(domainScope)
            AuthScreen.CreateProfile -> AuthCreateProfileScreen(domainScope)
        }
    }

    /**
     * commit is asynchronous, so the fragment is removed on the fragment manager's next pass, and
     * it throws if the host state is already saved.
     */
    fun closeAuthFlow() {
        // parentFragmentManager throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        fragment
            .parentFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commit()
    }
}
