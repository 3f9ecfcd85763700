package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BookCardWhatIsBottomSheet(
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.BookCardWhatIsBottomSheet
) {
    // Skipping the partially expanded state makes the sheet open fully and close in one step, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        containerColor = MaterialTheme.colorScheme.background,
        onDismissRequest = composeNavigator::onExitBottomSheetPressed,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        dragHandle = null
    ) {
        SheetOrSnackbarContent(info = info)
    }
}
