/*
 * Hosts a fragment inside a composable: an AndroidView supplies the container, and a
 * DisposableEffect finds the fragment by tag or instantiates it, restores its saved state and adds
 * it synchronously. On dispose its instance state is saved into the FragmentState, which
 * rememberFragmentState keeps across restoration, and the fragment is removed: synchronously if it
 * never started, otherwise asynchronously and only while the manager's state is not yet saved.
 */
package ru.calvovel.android.reader.upsale.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun <T : Fragment> AndroidFragmentAsyncDispose(
    clazz: Class<T>,
    modifier: Modifier = Modifier,
    state: FragmentState = rememberFragmentState(),
    arguments: Bundle = Bundle.EMPTY,
    onUpdate: (T) -> Unit = {}
) {
    val currentOnUpdate by rememberUpdatedState(onUpdate)
    // The composition position's hash becomes the fragment tag, so the same position finds an
    // already added fragment rather than adding another.
    val compositeKeyHash = currentCompositeKeyHash

    val localView = LocalView.current
    val fragmentManager: FragmentManager = remember(localView) {
        FragmentManager.findFragmentManager(localView)
    }
    val localContext = LocalContext.current
    val container = remember { FragmentContainerHolder(compositeKeyHash) }
    AndroidView(factory = container, modifier = modifier)

    // Changing any key disposes the current fragment and then finds or creates one; arguments is
    // not a key, so new arguments do not reach an existing fragment.
    DisposableEffect(
        fragmentManager,
        container,
        clazz,
        state
    ) {
        // Stays set until the fragment has reached STARTED
        var flag = true
        @Suppress("UNCHECKED_CAST")
        val fragment = fragmentManager.findFragmentByTag("$compositeKeyHash") as? T
            ?: run {
                // Create the fragment and restore its saved state before it is added
                val fragment = fragmentManager.fragmentFactory.instantiate(
                    localContext.classLoader,
                    clazz.name,
                ) as T

                // This must happen before the add transaction; a null value, as on first
                // composition, restores nothing.
                fragment.setInitialSavedState(state.state.value)
                arguments.let(fragment::setArguments)

                fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        flag = false
                        fragment.lifecycle.removeObserver(this)
                    }
                })

                // Committed now so the fragment is attached before onUpdate receives it; onUpdate
                // runs only for a fragment created here, not for one found by tag.
                fragmentManager.beginTransaction()
                    .add(container.getContainer(), fragment, "$compositeKeyHash")
                    .setReorderingAllowed(true)
                    .commitNowAllowingStateLoss()

                currentOnUpdate(fragment)

                fragment
            }

        onDispose {
            state.state.run {
                // Saved before removal so the next creation, here or after restoration through
                // rememberFragmentState, starts from this state.
                fragmentManager.saveFragmentInstanceState(fragment).apply {
                    value = this
                }
            }

            // A fragment that never started is removed at once; otherwise only while state can still be changed
            if (flag) {
                fragmentManager.beginTransaction().run {
                    remove(fragment)
                    commitNowAllowingStateLoss()
                }
            } else {
                if (!fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction().run {
                        remove(fragment)
                        commit()
                    }
                }
            }
        }
    }
}

@Composable
fun rememberFragmentState(): FragmentState = rememberSaveable(
    saver = Saver<FragmentState, MutableList<Fragment.SavedState>>(
        save = {
            it.state.run {
                // The saver stores the state as a one-element list, or an empty list when there is
                // none; restore takes and removes the first element, giving null for an empty
                // list.
                value?.run { mutableListOf(this) }
            } ?: mutableListOf()
        },
        restore = {
            FragmentState(mutableStateOf(it.firstOrNull()?.run { it.removeAt(0); this }))
        }
    )
) {
    FragmentState()
}
