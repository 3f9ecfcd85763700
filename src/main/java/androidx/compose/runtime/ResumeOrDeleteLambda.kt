package androidx.compose.runtime

import androidx.sqlite.SQLiteConnection

/**
 * This class represents a lambda that either resumes a frame awaiter with the result of
 * its frame callback, or deletes the book position with a given art ID.
 *
 * @param $artId The frame time passed to the callback, or the art ID of the book position
 * to be deleted.
 */
class ResumeOrDeleteLambda(
    val `$artId`: kotlin.Long,
    val caseIndex: kotlin.Int
) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? = when (caseIndex) {
        0 -> {
            // p1 is a BroadcastFrameClock.FrameAwaiter (private in the library); its resume(frameTime)
            // resumes the continuation with runCatching { onFrame(frameTime) }.
            // With no frame callback set, the awaiter is left unresumed.
            p1!!.javaClass.getMethod("resume", kotlin.Long::class.javaPrimitiveType)
                .also { it.isAccessible = true }.invoke(p1, `$artId`)
            kotlin.Unit
        }

        else -> {
            val statement = (p1 as SQLiteConnection).prepare("DELETE FROM book_position WHERE art_id = ?")
            try {
                // Deleting an art ID that has no row removes nothing and raises no error.
                statement.bindLong(1, `$artId`)
                statement.step()
            } finally {
                statement.close()
            }
            kotlin.Unit
        }
    }
}
