/*
 * Per paragraph, turns the global offsets into local ones, takes that range's outline, shifts it
 * back to global coordinates and appends it to the shared path.
 */
package app.compose.text

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.ParagraphInfo

internal class ParagraphPathFunction(val path: Path, val startOffset: Int, val endOffset: Int) : Function1<ParagraphInfo, Unit> {
    override fun invoke(info: ParagraphInfo) {
        val rangePath = with(info) { info.paragraph.getPathForRange(startOffset.toLocalIndex(), endOffset.toLocalIndex()).toGlobal() }
        path.addPath(rangePath)
    }
}
