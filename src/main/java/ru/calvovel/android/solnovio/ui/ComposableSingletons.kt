package ru.calvovel.android.solnovio.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.calvovel.android.strings.R

/**
 * Holds one shared icon lambda so each bar reuses the same composable instance.
 */
internal object ComposableSingletons {
    // Content of the navigation button in the chapter comments top app bar
    val lambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
    }
}
