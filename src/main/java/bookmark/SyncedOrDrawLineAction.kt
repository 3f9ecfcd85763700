package bookmark

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * With selector 0 marks the auto bookmark of a chapter as synced; otherwise draws a
 * horizontal line near the bottom of the draw scope, using the long value as the color.
 */
internal class SyncedOrDrawLineAction(
  private val chapterId: Long,
  private val firstArgLength: Int,
) : Function1<Any, Unit> {
  override public fun invoke(p1: Any) {
    // The selector decides both the action and the expected type of p1; a mismatched argument
    // throws ClassCastException.
    when (firstArgLength) {
      0 -> {
        val __connection: SQLiteConnection = p1 as SQLiteConnection
        val _sql: String = "UPDATE webtoon_auto_bookmark SET synced = 1 WHERE chapter_id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, chapterId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val size = p1 as DrawScope
        // Stroke is one dp converted to pixels for the current density.
        val pen = with(size) { 1.dp.toPx() }
        with(size) {
          // Line sits 2sp above the bottom edge, so it moves with font scale.
          val widthGraph = size.size.height - 2.sp.toPx()
          drawLine(
            color = Color(chapterId.toULong()),
            start = Offset(0f, widthGraph),
            end = Offset(size.size.width, widthGraph),
            strokeWidth = pen
          )
        }
      }
    }
  }
}
