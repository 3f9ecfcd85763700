/*
 * Supplies a fragment's Compose content: one remembered insets controller, the themed screen, and
 * effects that hide the system bars and bottom navigation while composed, then restore them on
 * disposal.
 */
package ru.calvovel.android.webtoon.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.calvovel.android.design.compose.theme.LitresTheme

internal class WebtoonHostContent(private val fragment: WebtoonHostFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember builds the controller once when this content enters composition, not again on
        // each recomposition.
        val controller = remember {
            val activity = fragment.requireActivity()
            WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView
            )
        }
        LitresTheme {
            fragment.WebtoonScreenContent(controller)
        }

        // Hide system bars while the screen is shown
        DisposableEffect(Unit) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Shows the bars again when this content leaves composition.
            onDispose {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }

        // Hide bottom navigation while the screen is shown
        DisposableEffect(Unit) {
            // For any other activity type the cast gives null, and both navigation calls are
            // skipped.
            val webtoonHostActivity = fragment.requireActivity() as? WebtoonHostActivity
            webtoonHostActivity?.hideBottomNavigationView()
            onDispose {
                webtoonHostActivity?.showBottomNavigationView()
            }
        }

        // Keyed on Unit, the block starts once on entry and is cancelled when this content leaves
        // composition.
        LaunchedEffect(Unit, WebtoonHostFragmentOnCreateViewClosure1x1x4x1(fragment))
    }
}
