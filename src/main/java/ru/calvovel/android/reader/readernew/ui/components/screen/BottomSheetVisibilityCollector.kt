/*
 * On every emission, hides the sheet and then calls finalizeHide on the host, whatever the emitted
 * value is.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.material3.SheetState
import kotlinx.coroutines.flow.FlowCollector

public class BottomSheetVisibilityCollector(
  private val sheetState: SheetState,
  private val host: ReaderScreenHost<*, *>,
) : FlowCollector<Boolean> {
  /**
   * The visible argument is unused: hide() suspends until the sheet has hidden, so finalizeHide
   * runs only afterwards and is skipped if hide throws, for example on cancellation.
   */
  public suspend fun handleSheetVisibility(visible: Boolean) {
    sheetState.hide()
    host.finalizeHide()
  }

  public override suspend fun emit(`value`: Boolean) {
    this@BottomSheetVisibilityCollector.handleSheetVisibility(visible = value)
  }
}
