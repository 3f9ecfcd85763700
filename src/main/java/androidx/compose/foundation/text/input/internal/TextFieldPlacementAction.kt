/*
 * Packs two unrelated actions behind one function type, and the constructor used decides which one
 * runs: kind 0 is the placement step of a horizontally scrolling text field core, and kind 1
 * executes a SQL statement on the connection passed in. The shared fields change meaning with
 * kind: target is the node or the SQL text, content is the placeable or the first id list, and
 * extra is the measure scope or the second id list.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 places the horizontally scrolled core of a text field.
 * Kind 1 binds two lists of ids into a prepared statement and executes it.
 */
internal class TextFieldPlacementAction : (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val offset: Int
    val content: Any?
    val extra: Any?

    constructor(node: TextFieldCoreModifierNode, offset: Int, placeable: Placeable, scope: MeasureScope) {
        kind = 0
        target = node
        this.offset = offset
        content = placeable
        extra = scope
    }

    constructor(sql: String, ids: List<*>, offset: Int, otherIds: List<*>) {
        kind = 1
        target = sql
        content = ids
        this.offset = offset
        extra = otherIds
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = target as TextFieldCoreModifierNode
                val placeable = content as Placeable
                val scope = extra as MeasureScope
                val placementScope = p1 as Placeable.PlacementScope
                val width = placeable.width
                val selection = node.t.visualText.selection
                val layoutDirection = scope.layoutDirection
                node.e(placementScope, offset, width, selection, layoutDirection)
                with(placementScope) {
                    // Here node.e receives the width instead of a height, and the child is shifted
                    // left by node.x.value. placeRelative mirrors that shift under right-to-left
                    // layout.
                    placeable.placeRelative(-node.x.value, 0)
                }
                return Unit
            }
            else -> {
                val sql = target as String
                val ids = content as List<*>
                val otherIds = extra as List<*>
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameters are 1-based, so the first list fills indexes 1 to
                    // ids.size.
                    var index = 1
                    for (id in ids) {
                        // Each id must be a non-null Number; anything else throws
                        // ClassCastException, and the finally block still closes the statement.
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    // the second list is bound right after the first offset parameters
                    var otherIndex = offset + 1
                    // For example, with ids [7, 8], offset 2 and otherIds [9], the bindings are
                    // 1=7, 2=8 and 3=9.
                    for (id in otherIds) {
                        statement.bindLong(otherIndex, (id as Number).toLong())
                        otherIndex++
                    }
                    // A single step runs the statement once, and no rows are read back.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
