/*
 * Renders the last-login sign-in block. A screen entry point collects UI state from a view model
 * resolved through the given Koin scope and hands it, with two click callbacks, to a stateless
 * layout. The layout shows a heading above an animated area that swaps between UI states with a
 * vertical slide and scale. Per-state content comes from LastLoginStateContent adapted by typed().
 * LoginWidget draws a loaded state as an avatar, a title and a time line, with an arrow that fires
 * the last-login callback.
 */
package ru.calvovel.android.auth.presentation.lastlogin

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import sid.sdk.auth.R
import ru.calvovel.android.auth.R.drawable as RDrawable
import ru.calvovel.android.strings.R.string as RString
import app.di.typed

/**
 * The view model defaults to one resolved by Koin from the passed scope, so a caller may supply
 * its own instead.
 */
@Composable
fun LastLoginScreen(
    scope: Scope,
    model: LastLoginViewModel = koinViewModel(scope = scope),
) {
    // Collection follows the lifecycle, so updates arrive only while the screen is active, and
    // each new state triggers recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Method references forward the view model's handlers directly, so the layout never touches
    // the view model itself.
    LastLoginLayout(
        uiState = state,
        onLastLoginClick = model::onLastLoginClicked,
        onOtherMethodAuthClick = model::onOtherMethodAuthClick,
    )
}

/**
 * Stateless: everything it shows and every event it raises passes through its parameters.
 */
@Composable
fun LastLoginLayout(uiState: LastLoginViewModel.UiState, onLastLoginClick: () -> Unit, onOtherMethodAuthClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(ru.calvovel.android.auth.R.string.last_login_sign_up_in_profile),
            style = LitresTextStyles.title1,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        // Fixed 24 dp gap separating the heading from the animated login content.
        LitresSpacer(size = 24.dp)
        LoginContent(uiState = uiState, onLastLoginClick = onLastLoginClick, onOtherMethodAuthClick = onOtherMethodAuthClick)
    }
}

@Composable
private fun LoginContent(
    uiState: LastLoginViewModel.UiState,
    onLastLoginClick: () -> Unit,
    onOtherMethodAuthClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The UI state is the animation key, so any new state that is not equal to the current one
    // starts a transition.
    AnimatedContent(
        targetState = uiState,
        modifier = modifier,
        transitionSpec = remember<AnimatedContentTransitionScope<LastLoginViewModel.UiState>.() -> ContentTransform> {
            {
                // An offset of minus the full height makes new content enter from above while old
                // content leaves upward. For 56 px tall content, entry starts at y = -56 and exit
                // ends at y = -56, each combined with a scale.
                slideInVertically { -it } + scaleIn() togetherWith slideOutVertically { -it } + scaleOut()
            }
        },
        content = LastLoginStateContent(onLastLoginClick, onOtherMethodAuthClick).typed(),
    )
}

@Composable
internal fun LoginWidget(loaded: LastLoginViewModel.UiState.Loaded, onLastLoginClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                modifier = Modifier.size(40.dp),
                painter = painterResource(RDrawable.ic_empty_avatar_simple),
                contentDescription = null,
            )
            LitresSpacer(size = 10.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null titleImage skips both the icon and its 4 dp spacer, so the title then
                    // starts flush at the column edge.
                    loaded.titleImage?.let { drawable ->
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(drawable),
                            contentDescription = null,
                        )
                        LitresSpacer(size = 4.dp)
                    }
                    Text(
                        text = loaded.topTitle.getText(),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // The sign-in time appears in secondary colour under the title row.
                Text(
                    text = loaded.timeAuhtoriseFormated.getText(),
                    color = MaterialTheme.colorScheme.contentSecondary,
                    style = LitresTextStyles.capture,
                )
            }
        }

        // Only this 32 dp arrow is clickable, not the whole row.
        Image(
            modifier = Modifier
                .size(32.dp)
                .clickable(
                    onClick = onLastLoginClick,
                ),
            painter = painterResource(R.drawable.ic_sid_arrow_right),
            // Sign-in label combined with the account title
            contentDescription = "${stringResource(RString.authorization_sign_in)} ${loaded.topTitle.getText()}",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.contentPrimary),
        )
    }
}
