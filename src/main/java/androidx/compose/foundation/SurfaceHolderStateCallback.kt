/*
 * SurfaceHolder callbacks become the base state's created, changed and destroyed notifications,
 * and the last width and height are kept. Creation takes these from the holder's frame, so a
 * following surfaceChanged with the same size is not forwarded.
 */
package androidx.compose.foundation

import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope

/**
 * [BaseAndroidExternalSurfaceState] backed by a [SurfaceHolder] that listens to surface
 * changes.
 */
internal class SurfaceHolderStateCallback(
    coroutineScope: CoroutineScope
) : BaseAndroidExternalSurfaceState(coroutineScope),
    SurfaceHolder.Callback {

    private var width: Int = 0
    private var height: Int = 0

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Only a real size change reaches changedBlock: after creation at 1080x1920, a change to
        // 1080x1920 is skipped, and a change to 1920x1080 is passed on.
        if (this.width != width || this.height != height) {
            this.width = width
            this.height = height

            val surface = holder.surface
            changedBlock?.invoke(surface, width, height)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val frame = holder.surfaceFrame
        this.width = frame.width()
        this.height = frame.height()
        val surface = holder.surface
        val width = width
        val height = height
        dispatchSurfaceCreated(surface, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val surface = holder.surface
        destroyedBlock?.invoke(surface)
        surfaceJob?.cancel()
    }
}
