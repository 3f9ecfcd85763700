/*
 * Builds the shared frame for the authorization screens. AuthLayout reads the display breakpoint
 * and, when the hosting activity implements AuthSnackBarProvider, collects its snackbar flow and
 * shows the latest message as a toast. It then passes the same callbacks and content to either the
 * phone or the tablet configuration. The phone path hosts the content in a modal bottom sheet and
 * publishes the sheet's current value through localBottomSheetState. The tablet path wraps the
 * content in a fixed-width rounded container. Both build their layout content and invoke it at
 * once.
 */
package ru.calvovel.android.authorization.presentation.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.authlayout.PhoneLayoutContent
import app.authlayout.TabletLayoutContent

import ru.calvovel.android.authorization.presentation.R
import ru.calvovel.android.authorization.presentation.provider.AuthSnackBarProvider
import ru.calvovel.android.commons.compose.getActivity
import ru.calvovel.android.commons.compose.localBottomSheetState
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.backgroundDialog
import ru.calvovel.android.design.compose.components.LitresRootContainer

@Composable
fun AuthLayout(
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    isNonDismissible: Boolean = false,
    layoutType: AuthLayoutType = AuthLayoutType.FULL_SCREEN,
    footerContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the PHONE breakpoint takes the phone branch; every other breakpoint falls to the tablet
    // branch.
    val isPhone = LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.PHONE
    // If the activity is not an AuthSnackBarProvider, the safe cast yields null, so the flow, the
    // state and the toast value below are all null.
    val snackbarProvider = LocalContext.current.getActivity() as? AuthSnackBarProvider
    val snackbarFlow = snackbarProvider?.snackbarFlow
    // Holds null until the shared flow emits; each later emission replaces the value, so only the
    // most recent message is kept.
    val recentSnackbarData = snackbarFlow?.collectAsState(null)
    // Both the shown data and its msg text are null until a message arrives.
    ShowToastEffect(showToast = recentSnackbarData?.value) {
        recentSnackbarData?.value?.msg
    }

    if (isPhone) {
        PhoneConfiguration(
            onBack = onBack,
            onClose = onClose,
            footerContent = footerContent,
            bodyContent = content,
            layoutType = layoutType,
            isNonDismissible = isNonDismissible,
        )
    } else {
        TabletConfiguration(
            onBack = onBack,
            onClose = onClose,
            footerContent = footerContent,
            bodyContent = content,
            layoutType = layoutType,
            isNonDismissible = isNonDismissible,
        )
    }
}

/**
 * The sheet state is remembered across recompositions, and its current value is provided before
 * the content is built so that descendants can read it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneConfiguration(
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    footerContent: (@Composable ColumnScope.() -> Unit)?,
    bodyContent: @Composable ColumnScope.() -> Unit,
    isNonDismissible: Boolean,
    layoutType: AuthLayoutType,
) {
    val horizontalMargin = dimensionResource(R.dimen.auth_horizontal_margin)

    // With skipPartiallyExpanded set to true, the sheet moves between hidden and fully expanded
    // with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered so the shape is created once instead of on every recomposition.
    val sheetShape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }
    CompositionLocalProvider(
        localBottomSheetState provides bottomSheetState.currentValue,
    ) {
        // Back and close fall through to the optional actions; a null action makes its icon do
        // nothing.
        PhoneLayoutContent(
            nonDismissible = isNonDismissible,
            layoutType = layoutType,
            onDismiss = { onClose?.invoke() },
            sheetState = bottomSheetState,
            shape = sheetShape,
            onClose = { onBack?.invoke() },
            horizontalPadding = horizontalMargin,
            bodyContent = bodyContent,
            footerContent = footerContent
        ).invoke()
    }
}

/**
 * Padding depends on the layout type: full screen uses the auth margin resource, while the
 * last-authorisation modal uses fixed values.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TabletConfiguration(
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    footerContent: (@Composable ColumnScope.() -> Unit)?,
    bodyContent: @Composable ColumnScope.() -> Unit,
    layoutType: AuthLayoutType,
    isNonDismissible: Boolean
) {
    // Both when expressions must cover every AuthLayoutType, so a new enum value will not compile
    // until it is handled here and below.
    val horizontalMargin: Dp = when (layoutType) {
        AuthLayoutType.FULL_SCREEN -> dimensionResource(R.dimen.auth_horizontal_margin)
        AuthLayoutType.LAST_AUTHORISATION_MODAL -> 16.dp
    }

    val horizontalPadding: Dp = when (layoutType) {
        // Example: full screen and non-dismissible gives 0.dp, full screen and dismissible gives
        // the auth margin, and the modal gives 24.dp whatever the flag.
        AuthLayoutType.FULL_SCREEN -> if (isNonDismissible) 0.dp else horizontalMargin
        AuthLayoutType.LAST_AUTHORISATION_MODAL -> 24.dp
    }
    
    // The width is fixed at 460.dp and the height wraps the content; testTagsAsResourceId exposes
    // the tags in this tree as resource ids.
    LitresRootContainer(
        modifier = Modifier
            .width(460.dp)
            .wrapContentHeight()
            .semantics { testTagsAsResourceId = true },
        scrollable = true,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = { MaterialTheme.colorScheme.backgroundDialog }
    ) {
        // The body gets the side margin; the bottom padding follows the layout type above.
        TabletLayoutContent(
            onNavigateBack = { onBack?.invoke() },
            onMenuClick = { onClose?.invoke() },
            horizontalPadding = horizontalMargin,
            bottomPadding = horizontalPadding,
            headerContent = bodyContent,
            footerContent = footerContent
        ).invoke(this)
    }
}
