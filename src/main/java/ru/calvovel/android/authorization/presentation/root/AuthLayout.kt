package ru.calvovel.android.authorization.presentation.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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

import app.authlayout.TabletBackgroundColor

import ru.calvovel.android.authorization.presentation.R
import ru.calvovel.android.authorization.presentation.provider.AuthSnackBarProvider
import ru.calvovel.android.commons.compose.getActivity
import ru.calvovel.android.commons.compose.localBottomSheetState
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.components.LitresRootContainer

@Composable
fun AuthLayout(
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    isNonDismissible: Boolean = false,
    layoutType: AuthLayoutType = AuthLayoutType.FULL_SCREEN,
    headerContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Any breakpoint other than PHONE takes the tablet layout.
    val isPhone = LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.PHONE
    // The snackbar provider is looked up on the hosting activity; if that activity does not
    // implement it, no flow is collected and the toast effect gets null.
    val snackbarProvider = LocalContext.current.getActivity() as? AuthSnackBarProvider
    val snackbarFlow = snackbarProvider?.snackbarFlow
    // Starts as null so nothing shows before the first emission.
    val recentSnackbarData = snackbarFlow?.collectAsState(null)
    ShowToastEffect(snackbarData = recentSnackbarData?.value) {
        recentSnackbarData?.value
    }

    if (isPhone) {
        PhoneConfiguration(
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            headerContent = headerContent,
            bodyContent = content,
            layoutType = layoutType,
            isNonDismissible = isNonDismissible,
        )
    } else {
        TabletConfiguration(
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            headerContent = headerContent,
            bodyContent = content,
            layoutType = layoutType,
            isNonDismissible = isNonDismissible,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneConfiguration(
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    headerContent: (@Composable ColumnScope.() -> Unit)?,
    bodyContent: @Composable ColumnScope.() -> Unit,
    isNonDismissible: Boolean,
    layoutType: AuthLayoutType,
) {
    val horizontalMargin = dimensionResource(R.dimen.auth_horizontal_margin)

    // Skipping the partially expanded state makes the sheet open fully or stay hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetShape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) }
    // Exposes the sheet's current value so content inside the sheet can react to it.
    CompositionLocalProvider(
        localBottomSheetState provides bottomSheetState.currentValue,
    ) {
        // A button label is produced only when its action is non-null, so a null action leaves
        // that button without text.
        LitresPhoneContainerWithButtons(
            primaryButtonText = primaryAction?.run { stringResource(R.string.continue_button) },
            onPrimaryButtonClick = primaryAction,
            emphasisButtonText = secondaryAction?.run { stringResource(R.string.cancel_button) },
            onEmphasisButtonClick = secondaryAction,
            bottomSheetState = bottomSheetState,
            isShowBottomSheet = true,
            shape = sheetShape,
            isDismissibleBottomSheet = !isNonDismissible,
            horizontalMargin = horizontalMargin,
            headerContent = headerContent,
            content = bodyContent
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TabletConfiguration(
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    headerContent: (@Composable ColumnScope.() -> Unit)?,
    bodyContent: @Composable ColumnScope.() -> Unit,
    layoutType: AuthLayoutType,
    isNonDismissible: Boolean
) {
    // The modal type always uses a fixed 16dp margin whatever the dimension resource holds.
    val horizontalMargin: Dp = when (layoutType) {
        AuthLayoutType.FULL_SCREEN -> dimensionResource(R.dimen.auth_horizontal_margin)
        AuthLayoutType.LAST_AUTHORISATION_MODAL -> 16.dp
    }

    // A non-dismissible full-screen layout drops the side padding to 0dp; otherwise padding
    // matches the margin. The modal type always uses 24dp.
    val horizontalPadding: Dp = when (layoutType) {
        AuthLayoutType.FULL_SCREEN -> if (isNonDismissible) 0.dp else horizontalMargin
        AuthLayoutType.LAST_AUTHORISATION_MODAL -> 24.dp
    }
    
    // Fixed 460dp width with height fitted to content; test tags are exposed as resource ids so UI
    // tests can find them.
    LitresRootContainer(
        modifier = Modifier
            .width(460.dp)
            .wrapContentHeight()
            .semantics { testTagsAsResourceId = true },
        showTopBar = false,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = TabletBackgroundColor
    ) {
        // takeIf with a non-null check still yields null for a null action, so a missing action
        // leaves no button label, as on phones.
        LitresTabletContainerWithButtons(
            primaryButtonText = primaryAction.takeIf { it != null }
                ?.run {
                    stringResource(R.string.continue_button)
                },
            onPrimaryButtonClick = primaryAction,
            emphasisButtonText = secondaryAction.takeIf { it != null }
                ?.run {
                    stringResource(R.string.cancel_button)
                },
            onEmphasisButtonClick = secondaryAction,
            horizontalMargin = horizontalMargin,
            horizontalPadding = horizontalPadding,
            headerContent = headerContent,
            content = bodyContent
        )
    }
}
