package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToNextItemAction(val b: LazyListState, val a: CoroutineScope) : () -> Unit {
    override operator fun invoke() {
        // The target index is read when the coroutine runs, not when invoke is called.
        a.launch { b.animateScrollToItem(b.firstVisibleItemIndex + 1) }
    }
}
