package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class ReadReportFilterCollector(
    private val collector: FlowCollector<Pair<Int, Int>>,
) : FlowCollector<Pair<Int, Int>> {
  override suspend fun emit(value: Pair<Int, Int>) {
    // Forward only a valid page index of a non-empty document.
    if (value.first >= 0 && value.second > 0) {
      collector.emit(value)
    }
  }
}
