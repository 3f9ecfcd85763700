/*
 * Fills a column-scoped sheet with the chapter picker. On each composition it reads the current
 * ChooseChapterUiState and passes it to ChooseChapterView, along with the callbacks and chapter
 * index fixed at construction. The column scope itself is never used.
 */
package solnovio.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterCallbacks
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterUiState
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterView

class ChooseChapterSheetContent(
    val callbacks: ChooseChapterCallbacks, 
    val chapterIndex: Int, 
    val uiState: State<ChooseChapterUiState>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 0x10; otherwise the picker is
        // composed again.
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x01)) {
            if (isTraceInProgress()) {
                traceEventStart(-824828981, changed, -1, "ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLayout.<anonymous> (ChooseChapterLayout.kt:42)")
            }
            // Reading uiState.value during composition subscribes this scope, so each new state
            // recomposes the picker without rebuilding the sheet lambda.
            ChooseChapterView(uiState.value, callbacks, chapterIndex, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
