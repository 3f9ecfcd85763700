/*
 * Builds a remembered click handler that, on each call, launches a coroutine in the given scope to
 * hide the bottom sheet and then call onDismissRequest.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetCloseClickCallback(
    sheetState: SheetState,
    scope: CoroutineScope? = rememberCoroutineScope(),
    onDismissRequest: () -> Unit
): () -> Unit = remember(onDismissRequest) {
    {
        // A null scope makes the handler do nothing, and a new sheetState or scope alone does not
        // rebuild the handler, because only onDismissRequest is a remember key.
        scope?.launch(
            block = MaterialBottomSheetRememberBottomSheetCloseClickCallbackClosure1x1x1(sheetState, onDismissRequest)
        )
    }
}
