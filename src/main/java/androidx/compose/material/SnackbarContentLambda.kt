/*
 * Wraps snackbar content as a composable lambda. It runs the content with the current snackbar
 * data when recomposition requires it, and otherwise skips the group. Tracing events bracket the
 * content call only while a trace is in progress.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

public class SnackbarContentLambda(
    public val content: Function3<SnackbarData, Composer?, Int, Unit>,
    public val snackbarData: SnackbarData?,
) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Bits 0 and 1 of p2 carry change flags. A value of exactly 2 in those bits allows
        // skipping; for example, p2 = 2 gives false, so shouldExecute may skip.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2017516783,
                    p2,
                    -1,
                    "androidx.compose.material.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnackbarHost.kt:317)"
                )
            }
            // Throws if snackbarData is null, and passes 0 as the change flags to the content.
            this.content.invoke(this.snackbarData!!, p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
