/*
 * Supplies the composable body for one of two navigation destinations, selected by kind: kind 0
 * shows the change-subscription-plan screen and any other kind the download-new-draft-file dialog.
 * p1 is the destination whose arguments are read, p2 is the Composer and p3 the changed flags.
 * Each body is wrapped in start and end trace events that run only while tracing is active.
 */
package navigation.graphs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.fb3reader.ui.DownloadNewDraftFileDialog
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanScreen

class BelveToGraphContent(
    val navigator: ComposeFeatureNavigator,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (kind == 0) {
            if (isTraceInProgress()) {
                // p3 is forwarded as the changed flags of the trace event, and the label only
                // names the source location.
                traceEventStart(-1871874605, p3 as Int, -1, "ru.calvovel.android.subscription.changeplan.navigator.changeSubscriptionPlanNavGraph.<anonymous> (ChangeSubscriptionPlanNavGraph.kt:15)")
            }
            // The screen receives the destination's args and the shared navigator, composed with
            // the Composer passed as p2.
            ChangeSubscriptionPlanScreen((p1 as ComposeScreen.ChangeSubscriptionPlan).args, navigator, null, p2 as Composer
, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd() 
            }
        } else {
            if (isTraceInProgress()) {
                traceEventStart(853604246, p3 as Int, -1, "ru.calvovel.android.fb3reader.ui.downloadNewFileNavGraph.<anonymous> (DownloadNewFileBelveToGraph.kt:16)")
            }
            // The dialog receives only the destination's bookId together with the shared
            // navigator.
            DownloadNewDraftFileDialog((p1 as ComposeScreen.DownloadNewDraftFileDialog).bookId, navigator, null, p2 as Composer
, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd() 
            }
        }
    }
}
