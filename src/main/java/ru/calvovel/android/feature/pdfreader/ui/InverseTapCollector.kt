/*
 * Extracts the isInverseTap flag from each PdfSetting and emits it to a downstream Boolean
 * collector, one value per setting.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class InverseTapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PdfSetting> {
  override suspend fun emit(value: PdfSetting) {
    collector.emit(value.isInverseTap)
  }
}
