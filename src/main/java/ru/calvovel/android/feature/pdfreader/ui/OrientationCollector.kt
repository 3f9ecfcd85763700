/*
 * Calls orientationChanged on the view model for every emission, whatever the number's value is.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class OrientationCollector<T>(
    private val model: PdfRenderViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Number).toInt()
        model.orientationChanged()
    }
}
