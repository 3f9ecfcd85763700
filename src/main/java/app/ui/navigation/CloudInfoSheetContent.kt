/*
 * Supplies the body of a column-scoped sheet. When the composer decides to run it, it draws
 * ContentScreen with the captured navigator, dependency provider and dismiss callback.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.user.mybooks.presentation.ui.compose.ContentScreen

class CloudInfoSheetContent(
    val navigator: ComposeFeatureNavigator,
    val dependencyProvider: CoreDependencyProvider,
    val onDismiss: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // The body runs unless the masked flags equal 16 and skipping is allowed; for example,
        // flags 16 mask to 16 and may skip, while flags 0 mask to 0 and run.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    613563361,
                    p3,
                    -1,
                    "ru.calvovel.android.user.mybooks.presentation.ui.compose.CloudInfoScreen.<anonymous> (CloudInfoScreen.kt:71)"
                )
            }
            ContentScreen(
                navigator,
                dependencyProvider,
                onDismiss,
                p2,
                0
            )
            // Ends the trace only when tracing is on, matching the start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
