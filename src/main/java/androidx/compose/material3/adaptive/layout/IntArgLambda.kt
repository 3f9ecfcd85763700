/*
 * Runs one of three one-argument bodies picked by kind: 0 returns the absolute difference between
 * value and an Int argument, 1 adds value to read in the read_goal row with id 1, and any other
 * kind deletes the user_local_book_new rows whose user_upload_id equals value.
 */
package androidx.compose.material3.adaptive.layout

import androidx.sqlite.SQLiteConnection
import kotlin.math.abs

/** One-argument lambda bodies selected by [kind]; [value] is the captured number. */
class IntArgLambda(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // For value 5 and argument 8 this gives 3.
        0 -> abs(value - (p1 as Int))
        1 -> {
            val stmt = (p1 as SQLiteConnection).prepare("UPDATE read_goal SET read = read + ? WHERE id = 1")
            try {
                stmt.bindLong(1, value.toLong())
                stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                stmt.close()
            }
            Unit
        }
        else -> {
            val stmt = (p1 as SQLiteConnection).prepare("\n        DELETE FROM user_local_book_new\n        WHERE user_upload_id = ?\n    ")
            try {
                stmt.bindLong(1, value.toLong())
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
    }
}
