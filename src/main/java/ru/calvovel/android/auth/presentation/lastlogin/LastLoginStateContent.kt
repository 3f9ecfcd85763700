/*
 * Renders the last-login screen body for whichever UiState it is given, with a spinner for Loading
 * and the saved-login card plus an alternative sign-up button for Loaded. The class implements a
 * four-argument function type that takes an explicit Composer, and callComposable runs the
 * composable body with it. Both click handlers come from the constructor and are only passed on to
 * the widgets. The class keeps no state of its own.
 */
package ru.calvovel.android.auth.presentation.lastlogin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.strings.R

class LastLoginStateContent(
    private val onClick: () -> Unit,
    private val onSignUpOtherWayClick: () -> Unit
):
    Function4<AnimatedContentScope, LastLoginViewModel.UiState, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, targetState: LastLoginViewModel.UiState, composer: Composer, changed: Int) = callComposable(composer, 0) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // targetState is smart-cast in each branch, so the Loaded fields reach LoginWidget
            // directly.
            when (targetState) {
                is LastLoginViewModel.UiState.Loaded -> {
                    // onClick is wired twice, through clickable on the rounded accent background
                    // and as onLastLoginClick, so a tap on the card or on the widget's own control
                    // reaches the same handler.
                    LoginWidget(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = MaterialTheme.colorScheme.backgroundAccent,
                                shape = RoundedCornerShape(16.dp),
                            ).clickable(onClick = onClick),
                        loaded = targetState,
                        onLastLoginClick = onClick,
                    )
                    LitresSpacer(24.dp)
                    // Shown only in the Loaded state, 24dp below the card; it hands control to
                    // onSignUpOtherWayClick.
                    LitresButton(
                        text = stringResource(R.string.last_login_sign_up_other_way),
                        buttonType = ButtonType.Tertiary,
                        size = ButtonSize.M,
                        onButtonClick = onSignUpOtherWayClick
                    )
                }
                is LastLoginViewModel.UiState.Loading -> {
                    // The Loading state shows only the spinner, with no buttons, so neither
                    // callback can be reached until data loads.
                    CircularProgressIndicator()
                }
            }
        }
    }
}
