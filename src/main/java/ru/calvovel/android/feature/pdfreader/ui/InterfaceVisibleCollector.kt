/*
 * Forwards only the interfaceIsVisible flag of each UiState to a downstream Boolean collector, one
 * value per state.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class InterfaceVisibleCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<UiState> {
  override suspend fun emit(value: UiState) {
    collector.emit(value.interfaceIsVisible)
  }
}
