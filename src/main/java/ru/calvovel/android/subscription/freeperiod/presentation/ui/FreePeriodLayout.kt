/*
 * Shows a notice that the free period is already active, with a close icon and a button that leads
 * to the tariffs. FreePeriodLayout gives byDevice two lambdas that build the same DialogContent.
 * The first wraps it in a modal bottom sheet through PhoneConfiguration. The second wraps it in a
 * fixed-width rounded container through TabletConfiguration. Both callbacks pass straight down to
 * DialogContent, where the close icon calls onDismissRequest and the button calls
 * onSeeTariffsClick.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.ui.compose.byDevice
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun FreePeriodLayout(
    onDismissRequest: () -> Unit,
    onSeeTariffsClick: () -> Unit,
) {
    // In the tablet lambda the close icon is the only path to onDismissRequest, because
    // TabletConfiguration takes no dismiss callback. In the phone lambda the sheet can also report
    // a dismissal on its own.
    byDevice(
        {
            PhoneConfiguration(
                onDismissRequest = onDismissRequest,
                modifier = Modifier
            ) { sheetContentPhone(onSeeTariffsClick, onDismissRequest) }
        },
        {
            TabletConfiguration(
                modifier = Modifier
            ) { sheetContentTablet(onSeeTariffsClick, onDismissRequest) }
        }
    )
}

/**
 * The non-filling weight (fill = false) caps the content at the height left in the sheet's column
 * without stretching it to fill that height. Tall content is squeezed into the sheet rather than
 * measured past it.
 */
@Composable
fun ColumnScope.sheetContentPhone(
    onSeeTariffsClick: () -> Unit,
    onDismissRequestState: () -> Unit,
) {
    DialogContent(
        modifier = Modifier.weight(1f, false),
        onSeeTariffsClick = onSeeTariffsClick,
        onDismissRequest = onDismissRequestState
    )
}

/**
 * The tablet wrapper passes no weighted modifier, so DialogContent keeps its default Modifier and
 * takes its natural height.
 */
@Composable
fun ColumnScope.sheetContentTablet(
    onSeeTariffsClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    DialogContent(
        onSeeTariffsClick = onSeeTariffsClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * The caller's modifier comes before the width, background and padding, so a weight applied by
 * sheetContentPhone stays in the chain. The accent background is painted inside the padding
 * bounds.
 */
@Composable
fun DialogContent(
    modifier: Modifier = Modifier,
    onSeeTariffsClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // From the top, the column holds: 16 dp padding, the close icon, 20 dp, a 64 dp circle, 16 dp,
    // the title, 8 dp, the body, 24 dp, the button and 32 dp of bottom padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
    ) {
        // Align(End) moves only the icon to the right edge; all other children keep the column's
        // Start alignment unless they set their own.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close_description),
            tint = MaterialTheme.colorScheme.contentOnSecondary,
            modifier = Modifier
                .align(Alignment.End)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = 20.dp),
                    onClick = onDismissRequest
                )
        )

        LitresSpacer(height = 20.dp)

        Box(
            modifier = Modifier
                .size(64.dp)
                .background(MaterialTheme.colorScheme.buttonSecondaryBackground, CircleShape)
                .align(Alignment.CenterHorizontally)
        ) {
            // The image has a null description, so accessibility services skip it; the title and
            // body carry the message.
            Image(
                painter = painterResource(id = ru.calvovel.android.design.R.drawable.ic_info_reversed),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(imageColor())
            )
        }

        LitresSpacer(height = 16.dp)

        Text(
            text = stringResource(R.string.free_pereiod_alread_activated),
            style = LitresTextStyles.title2,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        LitresSpacer(height = 8.dp)

        Text(
            text = stringResource(R.string.free_pereiod_can_see_tarifs),
            style = LitresTextStyles.bodyL,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        LitresSpacer(height = 24.dp)

        LitresButton(
            text = stringResource(id = R.string.see_tarifs),
            onButtonClick = onSeeTariffsClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

// Tint of the info icon depends on the system theme
@Composable
private fun imageColor(): Color =
    if (isSystemInDarkTheme()) {
        // IsSystemInDarkTheme reads the system setting, so the tint follows the device theme even
        // if the app's colour scheme is set some other way.
        MaterialTheme.colorScheme.accentBlueContent
    } else {
        MaterialTheme.colorScheme.accentBlueSurface
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneConfiguration(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // SkipPartiallyExpanded opens the sheet fully expanded with no half-height stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet calls onDismissRequest when the user swipes it down, taps the scrim or presses
    // back. Zero window insets let the content reach the screen edges with no system-bar padding.
    // The empty semantics block with mergeDescendants = false keeps each child as its own
    // accessibility node.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = modalBottomSheetState,
        modifier = modifier.semantics(mergeDescendants = false) {},
        containerColor = MaterialTheme.colorScheme.background,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = sheetContent
    )
}

/**
 * The width is fixed at 460 dp and the height wraps the content, so on tablets the dialog size
 * does not depend on the screen width.
 */
@Composable
private fun TabletConfiguration(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
){
    LitresRootContainer(
        shape = RoundedCornerShape(16.dp),
        rootModifier = modifier
            .width(460.dp)
            .wrapContentHeight()
            .semantics(mergeDescendants = false) {},
        content = content
    )
}

// The phone variant of FreePeriodLayout (its first byDevice lambda), for the compiled-form caller
// that hands over its own sheet content.
@Composable
internal fun FreePeriodPhoneConfiguration(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit
) = PhoneConfiguration(modifier, onDismissRequest, sheetContent)
