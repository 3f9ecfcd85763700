package ru.calvovel.android.reader.upsale.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference

/**
 * Observer of a freshly added fragment: once it reaches STARTED the "not yet started" flag is
 * cleared and the observer removes itself (as the observer in AndroidFragmentAsyncDispose).
 */
internal class AndroidFragmentAsyncDisposeAndroidFragmentAsyncDisposeFragmentClosure2x1x1x1(
    private val ref: AtomicReference<Boolean?>,
    private val fragment: Fragment,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ref.set(false)
        fragment.lifecycle.removeObserver(this)
    }
}
