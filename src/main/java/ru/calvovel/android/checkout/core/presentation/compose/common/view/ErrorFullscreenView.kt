/*
 * Renders a full-screen error state from an ErrorUiModel.Fullscreen as a rounded card with a
 * warning icon, an optional title, a description and one action button. All text comes from string
 * resource ids in the model, and the button passes clicks to the model's onActionClick, so the
 * view keeps no state of its own.
 */
package ru.calvovel.android.checkout.core.presentation.compose.common.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ErrorUiModel.Fullscreen.View() {

    // Fills the available space with a 16dp side margin. TopStart alignment puts the card at the
    // top-left instead of centering it vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before the padding, so the 16dp/20dp padding sits inside the
        // rounded card. Children are centered within the card's own width, which wraps its
        // content.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            // The icon is decorative: with a null contentDescription, accessibility services skip
            // it and read only the texts below.
            Icon(
                painter = painterResource(id = R.drawable.ic_android_achtung_40),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.contentGray2
            )
            LitresSpacer(16.dp)
            // The title is optional. When it is null, both the title and its 8dp spacer are left
            // out, so the description sits 16dp below the icon.
            title?.let { titleId ->
                Text(
                    text = stringResource(id = titleId),
                    style = LitresTextStyles.title3,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
                LitresSpacer(8.dp)
            }
            Text(
                text = stringResource(id = description),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresSpacer(16.dp)
            // The button label and the click handler both come from the model.
            LitresButton(
                text = stringResource(id = action),
                size = ButtonSize.L,
                onClick = onActionClick,
            )
        }
    }

}
