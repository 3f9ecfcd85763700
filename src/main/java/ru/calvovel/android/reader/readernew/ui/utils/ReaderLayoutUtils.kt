/*
 * Decides from the current configuration and context whether the reader uses its wide layout. It
 * is true in landscape orientation or when isTablet reports a tablet, and false otherwise.
 */
package ru.calvovel.android.reader.readernew.ui.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import ru.calvovel.android.commons.extensions.isTablet

@Composable
@ReadOnlyComposable
fun isTabletOrLandscapeLayout(): Boolean {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val orientation = configuration.orientation
    return (orientation == Configuration.ORIENTATION_LANDSCAPE) || isTablet(context)
}
