/*
 * Bundles a check path, a path measurer and a path to draw, each defaulting to a new empty
 * instance.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

@Immutable
internal class PathMeasureHolder(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path()
)
