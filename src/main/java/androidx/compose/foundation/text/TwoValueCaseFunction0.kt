package androidx.compose.foundation.text

import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.c_2
import androidx.room.RoomDatabase
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import com.vk.id.`VKID$Companion$init$2`
import com.vk.id.network.InternalVKIDApiContract
import java.util.UUID

/**
 * Zero-argument function that holds two captured values; caseIndex picks the body, and each body
 * casts the values to the types it needs.
 */
class TwoValueCaseFunction0(val caseIndex: Int, val first: Any?, val second: Any?) : () -> Any? {

    // Each case is a separate lambda body, selected by caseIndex.
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val textLinkScope = first as TextLinkScope?
                val annotatedString = second as AnnotatedString?
                textLinkScope?.applyAnnotators() ?: annotatedString
            }
            1 -> {
                val linkComposer = first as LinkComposer
                val movableContentStateReference = second as MovableContentStateReference
                linkComposer.l(
                    movableContentStateReference.content,
                    movableContentStateReference.locals,
                    movableContentStateReference.parameter,
                    true
                )
                Unit
            }
            2 -> {
                val workManagerImpl = first as WorkManagerImpl
                val uuid = second as UUID
                val workDatabase: RoomDatabase = workManagerImpl.workDatabase
                // runInTransaction returns only after the block completes, so the schedule call
                // below reads the committed rows.
                workDatabase.runInTransaction(c_2(1, workManagerImpl, uuid))
                Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
                Unit
            }
            else -> `VKID$Companion$init$2`.H(first as InternalVKIDApiContract, second as `VKID$Companion$init$2`)
        }
    }
}
