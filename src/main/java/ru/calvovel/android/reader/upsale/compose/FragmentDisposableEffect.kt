/*
 * When a Compose DisposableEffect runs, this adds a fragment of the given class to the holder's
 * container, or reuses one already attached there, and returns the result that runs on dispose. It
 * must run after the holder has created its container, because every container lookup throws
 * before then. A new fragment gets the saved state held in fragmentState and the given arguments,
 * and is committed synchronously under the fragment tag. The shared ref starts false and becomes
 * true only when the manager had already saved its state; it goes to the lifecycle observer and to
 * the dispose result.
 */
package ru.calvovel.android.reader.upsale.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicReference

internal class FragmentDisposableEffect(
    private val fragmentManager: FragmentManager,
    private val container: FragmentContainerHolder,
    private val context: Context,
    private val fragmentClass: Class<*>,
    private val fragmentStateHolder: State<(Fragment) -> Unit>,
    private val fragmentState: FragmentState,
    private val arguments: Bundle,
    private val fragmentTag: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val ref = AtomicReference<Boolean?>(false)
        var fragment = fragmentManager.findFragmentById(container.getContainer().id)
        if (fragment == null) {
            fragment = fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                fragmentClass.name
            )
            fragment.setInitialSavedState(fragmentState.state.value)
            fragment.arguments = arguments
            val transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(container.getContainer(), fragment, fragmentTag.toString())
            // commitNow throws once state is saved, so the state-loss variant is used in that
            // case.
            if (fragmentManager.isStateSaved) {
                ref.set(true)
                fragment.lifecycle.addObserver(
                    AndroidFragmentAsyncDisposeAndroidFragmentAsyncDisposeFragmentClosure2x1x1x1(ref, fragment)
                )
                transaction.commitNowAllowingStateLoss()
            } else {
                transaction.commitNow()
            }
        }
        fragmentManager.onContainerAvailable(container.getContainer())
        // Runs for both a found and a new fragment, using the callback that is current at this
        // moment.
        fragmentStateHolder.value.invoke(fragment)
        return AndroidFragmentAsyncDisposeAndroidFragmentAsyncDisposeLambdaInlinedOnDisposeClosure3x0x1(
            fragmentManager,
            fragment,
            fragmentState,
            ref
        )
    }
}
