package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Dispose of the fragment effect (the onDispose of AndroidFragmentAsyncDispose): saves the
 * fragment's state into fragmentState, then removes the fragment - at once when it never started,
 * otherwise only while the manager's state can still change.
 */
internal class AndroidFragmentAsyncDisposeAndroidFragmentAsyncDisposeLambdaInlinedOnDisposeClosure3x0x1(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    private val fragmentState: FragmentState,
    private val ref: AtomicReference<Boolean?>,
) : DisposableEffectResult {
    override fun dispose() {
        fragmentState.state.value = fragmentManager.saveFragmentInstanceState(fragment)
        if (ref.get() == true) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        } else if (!fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}
