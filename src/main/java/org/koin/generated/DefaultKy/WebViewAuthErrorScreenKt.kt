/*
 * Renders a full-screen error state over the bottom-sheet background. A centred column holds a
 * description text and a refresh button, and an optional back-style close button is pinned to the
 * top-start corner. The refresh and close actions are only forwarded to the caller's lambdas, and
 * the screen keeps no state of its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import sid.sdk.auth.R

@Composable
internal fun WebViewAuthErrorScreen(
    textColor: Long,
    closeButtonListener: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = true,
) {
    // The outer Box lets the close button overlay the centred column instead of taking space in
    // its layout.
    Box(
        modifier = modifier
            .background(color = Color.BottomSheetBackground)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The description is passed as a fixed string, so it is not drawn from resources.
            TextCollection.webViewRepeatDescriptionText(
                "\u0414\u0430\u0432\u0430\u0439\u0442\u0435 \u043d\u0430\u0447\u043d\u0451\u043c \u0441 \u0441\u0430\u043c\u043e\u0433\u043e \u043d\u0430\u0447\u0430\u043b\u0430?\n\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u043f\u0440\u043e\u0441\u0442\u043e \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u043b\u0435\u0442\u0435\u043b",
                Modifier.padding(horizontal = Dimens.screenPadding),
            )

            Spacer(Modifier.size(Dimens.spacerHeight))

            Button(
                modifier = Modifier.padding(
                    horizontal = Dimens.screenPadding
                ),
                textColor = textColor,
                onClick = onRefreshClick,
            )
        }

        // With showCloseButton false, no close control is drawn, leaving refresh as the only
        // action.
        if (showCloseButton) {
            // The right-arrow drawable is rotated 180 degrees so it points the other way.
            BrowserImageButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = Dimens.startPadding,
                        top = Dimens.screenPadding,
                    ),
                drawableRes = R.drawable.ic_sid_arrow_right,
                rotation = 180f,
                onClick = closeButtonListener
            )
        }
    }
}
