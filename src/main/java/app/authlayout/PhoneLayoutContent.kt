/*
 * Shows the authorization flow on phones as a modal bottom sheet whose inner layout comes from
 * AuthBottomSheetContent. The sheet fills the height for AuthLayoutType.FULL_SCREEN and wraps its
 * content for every other type. It stays below the status bar and marks its contents as one
 * accessibility traversal group. nonDismissible both turns off the sheet's drag gestures and
 * removes the body's bottom padding.
 */
package app.authlayout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.authorization.presentation.root.AuthLayoutType
import app.di.typed

/**
 * Only navigation-bar insets are passed to the sheet content. The status bar is handled separately
 * by statusBarsPadding on the sheet modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PhoneLayoutContent(
    val nonDismissible: Boolean,
    val layoutType: AuthLayoutType,
    val onDismiss: () -> Unit,
    val sheetState: SheetState,
    val shape: RoundedCornerShape,
    val onClose: () -> Unit,
    val horizontalPadding: Dp,
    val bodyContent: @Composable ColumnScope.() -> Unit,
    val footerContent: (@Composable ColumnScope.() -> Unit)?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The sheet's own drag handle is set to null because AuthBottomSheetContent draws one.
        // onDismiss serves both as the sheet's dismiss request and as the app bar's close action,
        // while onClose drives the bar's navigation icon.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .statusBarsPadding()
                // full-screen layout fills the height, other layouts wrap their content
                .let {
                    if (layoutType == AuthLayoutType.FULL_SCREEN) it.fillMaxHeight() else it.wrapContentHeight()
                }
                .semantics { isTraversalGroup = true },
            sheetState = sheetState,
            dragHandle = null,
            sheetGesturesEnabled = !nonDismissible,
            shape = shape,
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = { WindowInsets.navigationBars },
            content = AuthBottomSheetContent(
                onNavigateBack = onClose,
                onMenuClick = onDismiss,
                removeBottomPadding = nonDismissible,
                horizontalPadding = horizontalPadding,
                bodyContent = bodyContent,
                footerContent = footerContent,
            ).typed(),
        )
    }
}
