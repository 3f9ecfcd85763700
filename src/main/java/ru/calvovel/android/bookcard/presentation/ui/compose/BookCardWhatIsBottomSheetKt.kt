/*
 * Shows a modal bottom sheet with an explanation whose optional title and description come from
 * string resource ids on the screen object. Closing the sheet is left to the navigator: a dismiss
 * request pops the back stack or closes the screen. The sheet turns off the default Material drag
 * handle, and BookCardWhatIsSheetContent draws its own pill-shaped handle in its place.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BookCardWhatIsBottomSheet(
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.BookCardWhatIsBottomSheet
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        containerColor = MaterialTheme.colorScheme.background,
        onDismissRequest = composeNavigator::popBackStackOrClose,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        dragHandle = null
    ) {
        BookCardWhatIsSheetContent(info = info)
    }
}

/**
 * The sheet's body: a drag handle, the optional title and the description.
 */
@Composable
private fun BookCardWhatIsSheetContent(info: ComposeScreen.BookCardWhatIsBottomSheet) {
    // One 16 dp value drives the side padding, both spacers around the drag handle and the gap
    // after the title.
    val spacing = 16.dp
    // There is no top padding here because the first 16 dp spacer gives the space above the
    // handle.
    Column(
        modifier = Modifier.padding(start = spacing, end = spacing, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresSpacer(spacing)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // RoundedCornerShape(100) is a 100 percent corner radius, which makes the handle a pill.
            Box(
                Modifier
                    .size(32.dp, 4.dp)
                    .background(MaterialTheme.colorScheme.getContentOnSecondary(), RoundedCornerShape(100))
            )
        }
        LitresSpacer(spacing)
        // When titleResId is null, the title and its trailing spacer are both skipped, so the
        // description sits 16 dp below the handle.
        info.titleResId?.let { titleResId ->
            Text(
                text = stringResource(titleResId),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.title2,
            )
            LitresSpacer(spacing)
        }
        // The description has no null check and is always drawn, unlike the title.
        Text(
            text = stringResource(info.descriptionResId),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Normal,
            style = LitresTextStyles.bodyL,
        )
    }
}
