package androidx.compose.material3.internal

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.sqlite.SQLiteConnection

/**
 * In case 0, sets the pane title and makes the live region assertive
 * for accessibility purposes.
 *
 * Otherwise, deletes the analytic record with the given id.
 *
 * @param text The title of the pane, or the id of the analytic record.
 *
 * @suppress
 */
class PaneTitleOrDeleteLambda(
    val text: String,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override operator fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val p0 = p0 as SemanticsPropertyReceiver
                // An assertive live region makes accessibility services announce the title as soon
                // as it changes.
                p0.liveRegion = LiveRegionMode.Assertive
                p0.paneTitle = text
            }

            else -> {
                // The id is bound as text, not as a number, so it only matches rows whose id
                // compares equal to this string.
                val statement = (p0 as SQLiteConnection).prepare("DELETE FROM litres_analytic WHERE id = ?")
                try {
                    statement.bindText(1, text)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
