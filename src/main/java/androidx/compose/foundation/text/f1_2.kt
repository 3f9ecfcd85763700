package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

internal class f1_2(@JvmField val a: CoroutineScope, @JvmField val b: MutableState<Boolean?>, @JvmField val c: TextFieldSelectionState?) : Function0<Any?> {
    override fun invoke(): Any? {
        val start = CoroutineStart.UNDISPATCHED
        val block = `ContextMenu_androidKt$ContextMenuArea$5$1$1`(b, c, null)
        BuildersKt.`launch$default`(a, null, start, block, 1, null)
        return Unit
    }
}
