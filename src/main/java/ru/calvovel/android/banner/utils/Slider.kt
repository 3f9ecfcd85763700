/*
 * Handler Runnable that calls onCallback on a weakly held callback and does nothing once that
 * callback has been collected.
 */
package ru.calvovel.android.banner.utils

import ru.calvovel.android.banner.BannersCallback
import java.lang.ref.WeakReference

class Slider(bannersCallback: BannersCallback) : Runnable {

    private val callbackRef = WeakReference(bannersCallback)

    override fun run() {
        callbackRef.get()?.run { onCallback() }
    }
}
