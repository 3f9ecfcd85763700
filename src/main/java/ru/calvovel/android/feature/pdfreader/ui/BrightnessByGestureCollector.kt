/*
 * Maps each PdfSetting to a Boolean for the downstream collector that is true only when
 * brightnessByGesture is on and this instance is not excluded.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class BrightnessByGestureCollector(
    private val collector: FlowCollector<Boolean>,
    private val excluded: Boolean
) : FlowCollector<PdfSetting> {
  override suspend fun emit(value: PdfSetting) {
    // With excluded set to true, every emission is false whatever the setting holds.
    collector.emit(value.brightnessByGesture && !excluded)
  }
}
