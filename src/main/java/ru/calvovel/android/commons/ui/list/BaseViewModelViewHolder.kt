/*
 * Gives each RecyclerView row holder its own Koin scope, ViewModelStore and lifecycle, so
 * row-level view models and lifecycle-aware code last only as long as the holder is bound. The
 * adapter drives the holder: binding moves its lifecycle to CREATED, attaching to the window
 * resumes it, detaching pauses it and recycling stops it. The holder also observes the lifecycle
 * owner of the view tree it is attached to, so pausing, stopping or destroying that owner reaches
 * the row too. Destruction clears the view models and closes the scope, and the next bind rebuilds
 * both.
 */
package ru.calvovel.android.commons.ui.list

import android.view.View
import androidx.annotation.CallSuper
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.scope.Scope

abstract class BaseViewModelViewHolder<VM, Type>(
    val view: View
) : RecyclerView.ViewHolder(view),
    KoinScopeComponent,
    LifecycleObserver,
    ViewModelStoreOwner,
    DefaultLifecycleObserver,
    LifecycleOwner where VM : ViewModel {

    override val viewModelStore: ViewModelStore
        get() = itemViewModelStore

    /**
     * Created on first use and kept across rebinds and recycling; only a destroy event clears it.
     */
    val itemViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    override var scope: Scope = createScope()

    internal var linkedScope: Scope? = null

    /**
     * If the scope was already closed, a fresh one is made and relinked before the swap, so
     * afterwards the holder resolves from the scope passed here and not from the one linked
     * before.
     */
    fun linkToScope(newScope: Scope) {
        if (scope.closed) {
            scope = createScope().also { createdScope ->
                linkedScope?.let { createdScope.linkTo(it) }
            }
        }
        linkedScope?.let { previousScope ->
            scope.unlink(previousScope)
        }
        scope.linkTo(newScope)
        linkedScope = newScope
    }


    private lateinit var lifecycleRegistry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this returns only once the registry is destroyed, and
        // later events are dropped.
        if (Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) return
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    abstract fun provideViewModel(viewModelStore: ViewModelStore, block: Type): VM

    @CallSuper
    open fun onBind() {
        if (scope.closed) {
            scope = createScope().also { newScope ->
                linkedScope?.let { newScope.linkTo(it) }
            }
        }
        // A registry that was never built or is destroyed is replaced, so a holder destroyed along
        // with its owner starts a fresh lifecycle on the next bind.
        if (!::lifecycleRegistry.isInitialized || Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    abstract fun onBind(viewModel: VM, position: Int, payloads: List<Any>, item: Type, lazyListState: LazyListState? = null)

    @CallSuper
    open fun onUnbind() {
        setViewHolderVisibilityChecker(null)
        // After a detach the state is STARTED, so stopping lowers it to CREATED.
        onStop(this)
    }

    open fun setViewHolderVisibilityChecker(@Suppress("Unused") visibilityChecker: ViewHolderVisibilityChecker?) {}

    @CallSuper
    open fun onViewAttachToWindow() {
        view
            .findViewTreeLifecycleOwner() // подписываемся на жизненный цикл владельца view
            ?.lifecycle?.let {
                // Removing the holder first keeps one that is attached again and again from being
                // registered twice.
                it.removeObserver(this)
                it.addObserver(this)
            }
        onResume(this)
    }

    @CallSuper
    open fun onViewDetachedFromWindow() {
        onPause(this)
    }

    override fun onStop(owner: LifecycleOwner) = dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)

    override fun onResume(owner: LifecycleOwner) {
        // The owner's resume skips a holder that waits detached in the pool or cache.
        if (owner !== this && !view.isAttachedToWindow) return
        if (!::lifecycleRegistry.isInitialized || Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) = dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)

    override fun onDestroy(owner: LifecycleOwner) {
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        scope.close()
        // After this the holder has no linked scope, so linkToScope must run again before outer
        // definitions resolve.
        linkedScope = null
    }
}
