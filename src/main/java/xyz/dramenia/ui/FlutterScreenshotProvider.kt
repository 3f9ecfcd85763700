package xyz.dramenia.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

class FlutterScreenshotProvider(feedbackActivityHelper: FeedbackActivityHelper) :
    ScreenCapture(feedbackActivityHelper) {

    /**
     * Never fails; any reflection error or missing piece yields a placeholder bitmap instead of a
     * screenshot.
     */
    override fun capture(): Bitmap {
        val rootView = decorView.rootView

        // Look for a FlutterView in the view hierarchy
        val flutterView = findFlutterView(rootView)

        if (flutterView != null) {
            try {
                // Use reflection to reach the engine's renderer
                val flutterEngineField = flutterView.javaClass.getDeclaredField("flutterEngine")
                flutterEngineField.isAccessible = true
                val flutterEngine = flutterEngineField.get(flutterView)

                if (flutterEngine != null) {
                    // Get the Flutter renderer
                    val rendererMethod =
                        flutterEngine.javaClass.getDeclaredMethod("getRenderer")
                    val renderer = rendererMethod.invoke(flutterEngine)

                    if (renderer != null) {
                        // Get the bitmap from the renderer
                        val getBitmapMethod = renderer.javaClass.getDeclaredMethod("getBitmap")
                        val bitmap = getBitmapMethod.invoke(renderer) as? Bitmap
                        if (bitmap != null) {
                            return bitmap
                        }
                    }
                }
            } catch (e: Exception) {
                // Fallthrough to placeholder
            }
        }

        // Fallback: return a placeholder bitmap
        return ImageBitmap.createPlaceholderBitmap().asAndroidBitmap()
    }
}
