/*
 * SheetCloseAction is a no-argument function object. Each invoke launches one new coroutine in the
 * held scope, and that coroutine runs a block built from the sheet state and the close callback.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class SheetCloseAction(
    @JvmField val sheetState: SheetState,
    @JvmField val onCloseClick: () -> Unit,
    @JvmField val coroutineScope: CoroutineScope
): () -> Unit {
    override fun invoke() {
        coroutineScope.launch(
            block = MaterialBottomSheetRememberBottomSheetCloseClickCallbackClosure1x1x1(sheetState, onCloseClick)
        )
    }
}
