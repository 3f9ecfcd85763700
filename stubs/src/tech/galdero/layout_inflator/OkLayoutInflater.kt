// Stand-in for the async layout-inflater library that AsyncView and the homepage blocks use (no registry
// serves it under this package): the members they call. The layout is inflated off the main thread by
// androidx's AsyncLayoutInflater, then added to the parent and handed to the callback on the main thread;
// after cancel() no callback runs.
package tech.galdero.layout_inflator

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class OkLayoutInflater(view: View) {
    private val inflater = AsyncLayoutInflater(view.context)

    @Volatile
    private var cancelled = false

    fun inflate(@LayoutRes resId: Int, parent: ViewGroup?, callback: (View) -> Unit) {
        inflater.inflate(resId, parent) { inflated, _, _ ->
            if (!cancelled) {
                parent?.addView(inflated)
                callback(inflated)
            }
        }
    }

    fun cancel() {
        cancelled = true
    }
}
