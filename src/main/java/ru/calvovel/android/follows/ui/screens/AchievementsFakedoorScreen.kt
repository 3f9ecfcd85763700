/*
 * Shows the achievements feature as a full-width modal bottom sheet that opens when the screen
 * first composes. AchievementsFakedoorScreen registers the achievements Koin module, gets the view
 * model and collects its UI state. It builds one callback bundle whose close, info and product
 * handlers pass the shared dismiss callback, the view model and the navigator to
 * AchievementsScreenHelper. AchievementsBottomSheet only draws the sheet, with the background and
 * the content stacked inside a gradient box. A saved boolean controls visibility, and setting it
 * to false takes the sheet out of composition.
 */
package ru.calvovel.android.follows.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import ru.calvovel.android.achievements.di.achievementsModule
import ru.calvovel.android.achievements.ui.components.AchievementsBottomBackground
import ru.calvovel.android.achievements.ui.components.AchievementsBottomContent
import ru.calvovel.android.achievements.ui.viewmodel.AchievementsFakedoorViewModel
import ru.calvovel.android.achievements.ui.viewmodel.AchievementsUIState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.LitresTheme

@OptIn(ExperimentalMaterial3Api::class, KoinExperimentalAPI::class)
@Composable
fun AchievementsFakedoorScreen(composeNavigator: ComposeFeatureNavigator) {
    // The module has to be registered before koinViewModel on the next line can resolve
    // AchievementsFakedoorViewModel.
    rememberKoinModules(modules = { listOf(achievementsModule()) })
    val viewModel = koinViewModel<AchievementsFakedoorViewModel>()

    LitresTheme(false) {
        // Saved across configuration changes and starts as true, so the sheet opens right away.
        // Once it is set to false, the sheet also stays closed after the activity is recreated.
        var isSheetVisible = rememberSaveable { mutableStateOf(true) }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // skipPartiallyExpanded means the sheet has only the expanded and hidden states.
        // confirmValueChange returns true for every value, so no drag or dismiss is ever rejected.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { sheetValue: SheetValue -> true }
        )
        // One close path: it is used as the sheet's dismiss request and is also given to the
        // helpers. Tapping outside, swiping down and in-content close actions all end by setting
        // the flag to false.
        val onDismiss = sheetState.rememberBottomSheetCloseClickCallback(
            onClick = remember(isSheetVisible) {
                { isSheetVisible.value = false }
            }
        )
        // Remembered with no keys, so the instance from the first composition is kept. Its lambdas
        // keep using the onDismiss, view model and navigator captured at that time.
        val achievementsCallback: AchievementsCallback = remember {
            AchievementsCallback(
                onClosed = { AchievementsScreenHelper.onClosed(onDismiss, viewModel, composeNavigator) },
                onInfoClick = {
                    AchievementsScreenHelper.onInfoClick(
                        onDismiss,
                        viewModel,
                        composeNavigator
                    )
                },
                onProgressChanged = { viewModel.onProgressChanged() },
                onLastAchievementClicked = { viewModel.onLastAchievementClicked() },
                onProductClick = { productId ->
                    AchievementsScreenHelper.onProductClick(
                        onDismiss,
                        viewModel,
                        productId,
                        composeNavigator
                    )
                },
                onProductLongClick = { productId ->
                    AchievementsScreenHelper.onProductLongClick(
                        onDismiss,
                        viewModel,
                        productId,
                        composeNavigator
                    )
                }
            )
        }
        // While the flag is false, ModalBottomSheet is not composed, so the sheet disappears.
        if (isSheetVisible.value) {
            AchievementsBottomSheet(onDismiss, achievementsCallback, uiState, sheetState)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementsBottomSheet(
    onDismiss: () -> Unit,
    achievementsCallback: AchievementsCallback,
    uiState: AchievementsUIState,
    sheetState: SheetState,
) {
    // dragHandle is null, so no handle is drawn. The insets are limited to the bottom side, so
    // content stays clear of the navigation bar but can extend under the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color(0xFF3C3CC4),
        dragHandle = null,
        contentWindowInsets = {
            WindowInsets
                .safeDrawing
                .only(WindowInsetsSides.Bottom)
        },
        properties = ModalBottomSheetProperties(false),
    ) {
        // The gradient ends in the same colour as containerColor, so the box blends into the sheet
        // surface below it.
        Box(
            Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF6666BE),
                        Color(0xFF3C3CC4)
                    )
                )
            )
        ) {
            // Composed first and centred, so AchievementsBottomContent is drawn on top of it.
            AchievementsBottomBackground(
                modifier = Modifier.align(Alignment.Center),
            )
            AchievementsBottomContent(uiState = uiState, callback = achievementsCallback)
        }
    }
}
