/*
 * Switches the system bar icons to suit a screen while this composable stays in the composition,
 * then puts the earlier icon mode back.
 */
package ru.calvovel.android.commons.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.calvovel.android.design.compose.color.LitresColors

@Composable
fun SetSystemBarsInDarkMode(
    darkMode: Boolean,
    color: Color = LitresColors.Transparent,
) {
    val systemUiController = rememberSystemUiController()
    // Icon mode that is restored when the effect leaves the composition
    val isDarkMode: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, so it runs once on entry and its onDispose runs once on exit, even if
    // darkMode or color change later.
    DisposableEffect(Unit) {
        isDarkMode.value = systemUiController.statusBarDarkContentEnabled
        systemUiController.setSystemBarsColor(color = color, darkIcons = !darkMode)
        onDispose {
            // Restores only the saved icon mode; the bar color goes back to transparent, not to
            // whatever it was before.
            systemUiController.setSystemBarsColor(color = LitresColors.Transparent, darkIcons = isDarkMode.value)
        }
    }
}
