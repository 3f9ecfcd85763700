/*
 * Registers a navigation destination for ComposeScreen.WhatIsDraftBottomSheet that hosts a modal
 * bottom sheet. The sheet starts hidden, and a launched effect shows it once after the first
 * composition, so it slides in. Its content receives a close callback that pops the feature
 * navigator's back stack.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Adds exactly one destination to the graph that the caller is building.
 */
class WhatIsDraftBottomSheetNavGraph : FeatureBelveToGraph {

    @OptIn(ExperimentalMaterialApi::class)
    override fun declare(builder: NavGraphBuilder, composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity) {

        builder.composable<ComposeScreen.WhatIsDraftBottomSheet> {
            // Starting Hidden and then calling show() animates the sheet open instead of drawing
            // it already expanded. skipHalfExpanded = false keeps the half-expanded stop
            // available.
            val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = false)
            // Keyed on the remembered state, so recompositions do not call show() again.
            LaunchedEffect(modalBottomSheetState) {
                modalBottomSheetState.show()
            }

            // The empty content, transparent scrim, transparent background and zero elevation mean
            // only the sheet itself is drawn. The bottom padding keeps it above the window's
            // bottom inset.
            ModalBottomSheetLayout(
                modifier = Modifier
                    .padding(bottom = LocalWindow.current.bottomInsetDp),
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.Transparent,
                sheetElevation = 0.dp,
                scrimColor = Color.Transparent,
                sheetContent = {
                    WhatIsDraftBottomSheetContent(closeFeature = {
                        composeFeatureNavigator.pop()
                    })
                },
                content = {}
            )
        }
    }
}
