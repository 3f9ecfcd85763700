/*
 * Closed set of loader styles a button can show: a plain linear loader, a linear loader that
 * carries a progress value, or a spinner.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class ButtonLoader {

    @StabilityInferred(parameters = 1)
    object LinearLoader : ButtonLoader()

    /**
     * Nothing here checks the range of progress.
     */
    @StabilityInferred(parameters = 1)
    data class LinearLoaderWithProgress(val progress: Float) : ButtonLoader()

    @StabilityInferred(parameters = 1)
    object Spinner : ButtonLoader()
}
