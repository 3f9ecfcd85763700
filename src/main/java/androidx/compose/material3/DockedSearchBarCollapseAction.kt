package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class DockedSearchBarCollapseAction(
    @JvmField val state: SearchBarState,
    @JvmField val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        val searchBarColors = SearchBarKt.a
        // Runs the suspend block on the state in a new coroutine, so the caller is not blocked.
        scope.launch(
            block = `SearchBarKt$ExpandedDockedSearchBar$2$1$1`(state, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
