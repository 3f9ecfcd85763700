/*
 * TextureView surface-texture callbacks become the base state's created, changed and destroyed
 * notifications. A Surface is wrapped around the texture when it becomes available and is kept in
 * surface until destruction releases it. A nonzero size overrides the view's dimensions as the
 * texture's buffer size. The size and destroy callbacks expect surface to be set, so they must
 * follow availability.
 */
package androidx.compose.foundation

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/**
 * [BaseAndroidExternalSurfaceState] backed by a [TextureView] that listens to surface
 * texture changes.
 */
internal class ExternalTextureSurfaceState(
    coroutineScope: CoroutineScope
) : BaseAndroidExternalSurfaceState(coroutineScope),
    TextureView.SurfaceTextureListener {

    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    var surface: Surface? = null
        private set

    /**
     * IntSize.Zero means the view's size is used; any other value fixes the buffer size, so with
     * 1280x720 set, a 1920x1080 view still dispatches 1280x720.
     */
    var size: IntSize = IntSize.Zero

    val transformMatrix: Matrix = Matrix()

    override fun onSurfaceTextureAvailable(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        var texWidth = width
        var texHeight = height
        if (size != IntSize.Zero) {
            texWidth = size.width
            texHeight = size.height
            texture.setDefaultBufferSize(texWidth, texHeight)
        }

        val newSurface = Surface(texture)
        this.surface = newSurface
        dispatchSurfaceCreated(newSurface, texWidth, texHeight)
    }

    override fun onSurfaceTextureDestroyed(
        texture: SurfaceTexture
    ): Boolean {
        val currentSurface = surface!!
        // Listeners see the surface before its job is cancelled and it is released. Returning true
        // lets TextureView release the SurfaceTexture as well.
        destroyedBlock?.invoke(currentSurface)
        surfaceJob?.cancel()
        currentSurface.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        var texWidth = width
        var texHeight = height
        if (size != IntSize.Zero) {
            texWidth = size.width
            texHeight = size.height
            texture.setDefaultBufferSize(texWidth, texHeight)
        }

        val currentSurface = surface!!
        changedBlock?.invoke(currentSurface, texWidth, texHeight)
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
