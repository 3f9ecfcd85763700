package sid.sdk.init

import android.graphics.Bitmap
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.PictureCache
import org.koin.generated.DefaultKy.ResultDispatchLambda

/**
 * Laedt ein Bild aus dem Cache und uebergibt es ans Callback.
 */
internal class SIDELKGetPictureFromCacheClosure3(
    private val url: String,
    private val result: (Bitmap?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Runs on the main scope, so the callback can touch UI state.
        PictureCache.scopes.mainScope.launch(
            block = ResultDispatchLambda(result, url)
        )
    }
}
