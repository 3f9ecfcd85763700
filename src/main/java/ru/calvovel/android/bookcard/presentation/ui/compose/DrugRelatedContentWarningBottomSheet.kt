/*
 * Shows a full-width modal bottom sheet with a warning image, the caller's text, a close icon and
 * an acknowledge button. The icon and the button share one close callback that animates the sheet
 * shut and then calls the navigator's popBackStackOrClose. A swipe down or a tap on the scrim goes
 * through onDismissRequest instead, which calls popBackStackOrClose directly without calling hide.
 * The sheet opens straight to full height because its state skips the partially expanded stop.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrugRelatedContentWarningBottomSheet(
    text: String,
    composeNavigator: ComposeFeatureNavigator,
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-open resting state, so opening
    // and dragging move only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The callback is remembered on its three inputs, so it keeps the same identity across
    // recompositions until the scope, the sheet state or the navigator changes. invokeOnCompletion
    // also runs if the hide coroutine is cancelled, so navigation still happens in that case.
    val onClose: () -> Unit = remember(scope, sheetState, composeNavigator) {
        {
            // Hide the sheet with its animation before leaving the screen
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                composeNavigator.popBackStackOrClose()
            }
        }
    }
    // The scrim is the theme scrim color at 30% alpha, and only the top two corners are rounded to
    // 16dp.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        containerColor = MaterialTheme.colorScheme.getBackgroundAccent(),
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        onDismissRequest = remember(composeNavigator) { composeNavigator::popBackStackOrClose },
    ) {
        WarningContent(
            text = text,
            onClose = onClose
        )
    }
}

/**
 * Lays out the sheet body as one column: the close icon at the end edge, then the image centered,
 * then the text, then the button. Each block is separated by a fixed spacer. The column has 16dp
 * side padding and 24dp bottom padding.
 */
@Composable
internal fun WarningContent(
    text: String,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(16.dp)
        // The clip comes before clickable, so the touch ripple is drawn inside the circle rather
        // than in the square bounds of the icon.
        Icon(
            modifier = Modifier
                .align(Alignment.End)
                .clip(CircleShape)
                .clickable(onClick = onClose),
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_24),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.close_description),
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(16.dp)
        // A null contentDescription makes accessibility services skip the image.
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(ru.calvovel.android.bookcard.R.drawable.drug_warning),
            contentDescription = null,
        )
        LitresSpacer(16.dp)
        // The text is centered within its own width.
        Text(
            text = text,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(24.dp)
        // The button runs the same onClose as the icon, so both close the sheet the same way.
        LitresButton(
            modifier = Modifier.height(56.dp),
            text = stringResource(ru.calvovel.android.strings.R.string.understood),
            onClick = onClose,
        )
    }
}
