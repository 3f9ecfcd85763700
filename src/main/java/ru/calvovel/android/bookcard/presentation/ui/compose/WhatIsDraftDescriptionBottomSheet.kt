/*
 * Shows a modal bottom sheet containing a single explanatory text about drafts. Dismissing the
 * sheet hands control back to the navigator, which pops its back stack or closes.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun WhatIsDraftDescriptionBottomSheet(composeNavigator: ComposeFeatureNavigator) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full content height, with
    // no half-expanded stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The color scheme is read once here and used for both the sheet background and a scrim dimmed
    // to 30% alpha.
    val materialTheme = MaterialTheme.colorScheme

    // Keying remember on composeNavigator keeps the same dismiss function reference across
    // recompositions. It only changes when a different navigator is passed in. The sheet has no
    // drag handle and has rounded top corners only.
    ModalBottomSheet(
        onDismissRequest = remember(composeNavigator) {
            composeNavigator::popBackStackOrClose
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        containerColor = materialTheme.background,
        scrimColor = materialTheme.scrim.copy(alpha = 0.3f),
        dragHandle = null,
        content = {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 40.dp),
                text = stringResource(R.string.bookcard_what_is_draft),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary
            )
        })
}
