/*
 * Composable content, written as a Function2 over a Composer and change flags, that fills the
 * screen with a no-network error state whose retry action is bound to the homepage fragment's
 * current view model.
 */
package ru.calvovel.android.homepage.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.di.callComposable
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType

class ErrorStateContent(private val fragment: HomepageFragment): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        val modifier = Modifier.fillMaxSize()
        val type = CommonErrorStateType.NoNetworkError
        val model = fragment.viewModel
        // Retries loading the tabs of the current view model
        val rememberedValue = remember(model) {
            // Keyed on the model, so the callback keeps its identity across recompositions and is
            // rebuilt only when the fragment's view model instance changes.
            HomepageFragmentSetupViewsClosure1x1x1x1(0, model, HomepageViewModel::class.java, "startLoadingTabs", "startLoadingTabs()V", 0)
        }
        CommonErrorState(modifier, type, rememberedValue)
    }
}
