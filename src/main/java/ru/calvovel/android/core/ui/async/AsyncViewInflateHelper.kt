/*
 * Inflates one layout through OkLayoutInflater and holds view and binding callbacks that come in
 * before inflation ends, then runs them once the view is delivered. The pending lists, view and
 * binding are shared by the inflate callback, both whenReady methods and a lifecycle observer that
 * empties them on destroy. After destroy, new callbacks are dropped.
 */
package ru.calvovel.android.core.ui.async

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import tech.galdero.layout_inflator.OkLayoutInflater

typealias InflateViewBindingCreator<ViewBinding> = (view: View) -> ViewBinding
typealias BindingEventHandlerAction<ViewBinding> = (viewBinding: ViewBinding) -> Unit
typealias ViewEventHandlerAction = (view: View) -> Unit

class AsyncViewInflateHelper<Binding : ViewBinding>(
    private val lifecycle: Lifecycle,
    @LayoutRes private val layoutId: Int,
    private val inflater: OkLayoutInflater,
    private val parent: ViewGroup?,
    private val viewBindingCreator: InflateViewBindingCreator<Binding>? = null
) {
    private val readyViewPendingActions = mutableListOf<ViewEventHandlerAction>()
    private val readyBindingPendingActions = mutableListOf<BindingEventHandlerAction<Binding>>()
    private var inflated = false

    private var view: View? = null
    private var binding: Binding? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                inflater.cancel()
                readyViewPendingActions.clear()
                readyBindingPendingActions.clear()
                view = null
                binding = null
                lifecycle.removeObserver(this)
            }
        })
    }

    fun inflate(
        ready: ViewEventHandlerAction
    ) {
        inflater.inflate(
            layoutId,
            parent
        ) {
            // A view delivered after destroy is ignored, so queued actions never run on a
            // torn-down screen.
            if (lifecycle.currentState != DESTROYED) {
                // ready runs before inflated is set. Any whenViewReady or whenBindingReady call
                // made inside it is therefore queued, then run by the loops below.
                ready(it)
                view = it
                binding = viewBindingCreator?.invoke(it)
                inflated = true

                readyViewPendingActions.forEach { viewPendingAction ->
                    viewPendingAction(it)
                }
                readyViewPendingActions.clear()

                // This list is only filled when viewBindingCreator exists, because
                // whenBindingReady throws without it, so binding has been created by this point.
                readyBindingPendingActions.forEach { bindingPendingAction ->
                    bindingPendingAction(binding!!)
                }
                readyBindingPendingActions.clear()
            }
        }
    }

    fun whenBindingReady(bindFunc: BindingEventHandlerAction<Binding>) {
        if (viewBindingCreator == null) {
            throw IllegalArgumentException("Not provided \"viewBindingCreator\" in AsyncView")
        }
        // This check comes after the creator check, so a missing creator throws even when the
        // lifecycle is destroyed.
        if (lifecycle.currentState == DESTROYED) return

        if (inflated) {
            bindFunc(binding!!)
        } else {
            readyBindingPendingActions.add(bindFunc)
        }
    }

    fun whenViewReady(bindFunc: ViewEventHandlerAction) {
        if (lifecycle.currentState == DESTROYED) return

        if (inflated) {
            bindFunc(view!!)
        } else {
            readyViewPendingActions.add(bindFunc)
        }
    }
}
