/*
 * Uses `kind` to choose one of three actions, each with a stored target and an extra argument.
 * Kind 0 adds an annotator to a TextLinkScope's list and returns a disposable that removes it
 * again. Kind 1 marks one pdf bookmark as synced, matching both its id and last_update, through an
 * SQLite connection. Any other kind fetches a VK ID user's photo from cache into an Rx emitter, or
 * reports an error to it. The reflective list accessor and the disposable class below exist only
 * for kind 0.
 */
package androidx.compose.foundation.text

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.vk.id.VKIDUser
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.profile.PicGettingException
import ru.calvovel.android.manager.LTUserPicManager
import rx.Emitter

class TextFieldEffectFunction1(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val textLinkScope = target as TextLinkScope
                val function1 = argument as Function1<Any?, Unit>
                // The returned disposable removes this same function instance, so the add and the
                // remove always come in pairs.
                textLinkScope.d.add(function1)
                return TextLinkScopeStyleAnnotationLambdaInlinedOnDisposeClosure0x0x1(textLinkScope, function1)
            }
            1 -> {
                val str = target as String
                val str2 = argument as String
                // The statement is closed in finally, even when binding or stepping throws. If no
                // row matches both values, nothing changes.
                val sQLiteStatementPrepare: SQLiteStatement = (obj as SQLiteConnection).prepare("UPDATE pdf_bookmark SET synced_with_server = 1 WHERE pdf_bookmark_id = ? AND last_update = ?")
                try {
                    sQLiteStatementPrepare.bindText(1, str)
                    sQLiteStatementPrepare.bindText(2, str2)
                    sQLiteStatementPrepare.step()
                } finally {
                    sQLiteStatementPrepare.close()
                }
                return Unit
            }
            else -> {
                val lTUserPicManager = target as LTUserPicManager
                val emitter = argument as Emitter<Bitmap>
                val vKIDUser = obj as VKIDUser
                val photo200 = vKIDUser.photo200
                // A null or empty photo URL takes the error branch. Checking for null first lets
                // the compiler smart-cast photo200 for the fetch.
                if (photo200 != null && !TextUtils.isEmpty(photo200)) {
                    lTUserPicManager.fetchPicFromCache(photo200, false, emitter)
                } else {
                    // The emitter gets the error before the failure is logged.
                    emitter.onError(PicGettingException(R.string.user_pic_upload_fail))
                    lTUserPicManager.logger.d("failed to load vkUser pic")
                }
                return Unit
            }
        }
    }
}

/** TextLinkScope's private `annotators` list (the style annotators StyleAnnotation registers), by reflection. */
@Suppress("UNCHECKED_CAST")
private val TextLinkScope.d: SnapshotStateList<Any>
    get() = TextLinkScope::class.java.getDeclaredField("annotators").apply { isAccessible = true }
        .get(this) as SnapshotStateList<Any>

/** StyleAnnotation's onDispose: removes the annotator it added. */
private class TextLinkScopeStyleAnnotationLambdaInlinedOnDisposeClosure0x0x1(
    val textLinkScope: TextLinkScope,
    val annotator: Any,
) : DisposableEffectResult {
    override fun dispose() {
        // Removes the first element equal to the annotator that was added.
        textLinkScope.d.remove(annotator)
    }
}
