/*
 * Turns a RecyclerView holder into its own LifecycleOwner, ViewModelStoreOwner and Koin scope, so
 * each bound item gets its own lifecycle, view models and dependencies. onBind rebuilds a closed
 * scope or a destroyed registry and moves to CREATED. Attaching to the window registers the holder
 * with the view tree owner and resumes it, detaching pauses it, and onUnbind stops it. onDestroy
 * clears the store and closes the scope. The extension functions build view models that live in
 * this holder's store.
 */
package ru.calvovel.android.shared.homepage.ui.holders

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
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.factory.KoinViewModelFactory

abstract class BaseViewModelViewHolder<VM : ViewModel, Type>(
    private val view: View,
) : RecyclerView.ViewHolder(view),
    KoinScopeComponent,
    LifecycleObserver,
    ViewModelStoreOwner,
    DefaultLifecycleObserver,
    LifecycleOwner {

    /**
     * This is the parent scope linked now. It is kept so that a recreated scope can link to it
     * again and a later linkToScope can unlink it.
     */
    @JvmField
    var linkedScope: Scope? = null

    /**
     * The store is created on first access. onDestroy only clears it, so the same store instance
     * is reused after a rebind.
     */
    private val viewModelStoreLazy = lazy { ViewModelStore() }

    /**
     * The registry is first set in onBind or onResume. Any event dispatched before that, such as
     * onUnbind first, throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleRegistry: LifecycleRegistry

    override var scope: Scope = createScope()

    val itemViewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    override val viewModelStore: ViewModelStore
        get() = itemViewModelStore

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun linkToScope(newScope: Scope) {
        // The scope is recreated and linked to the old parent first, so the unlink below works on
        // a scope that holds that link.
        if (scope.closed) {
            // recreate the closed scope and keep its link to the previous parent
            val recreatedScope = createScope()
            linkedScope?.let { recreatedScope.linkTo(it) }
            scope = recreatedScope
        }
        linkedScope?.let { scope.unlink(it) }
        scope.linkTo(newScope)
        linkedScope = newScope
    }

    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this check is true only when the registry is
        // destroyed. A destroyed registry drops every event until onBind or onResume replaces it.
        if (Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) {
            return
        }
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    @CallSuper
    open fun onBind() {
        if (scope.closed) {
            val recreatedScope = createScope()
            linkedScope?.let { recreatedScope.linkTo(it) }
            scope = recreatedScope
        }
        if (!::lifecycleRegistry.isInitialized ||
            Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) {
            // A fresh registry starts at INITIALIZED, so ON_CREATE moves it to CREATED.
            lifecycleRegistry = LifecycleRegistry(this)
        }
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    abstract fun onBind(
        viewModel: VM,
        position: Int,
        payloads: List<Any>,
        item: Type,
        lazyListState: LazyListState? = null
    )

    abstract fun provideViewModel(viewModelStore: ViewModelStore, block: Type): VM

    @CallSuper
    open fun onUnbind() {
        setViewHolderVisibilityChecker(null)

        // This moves the lifecycle back to CREATED. The scope and view models stay alive for the
        // next bind.
        onStop(this)
    }

    open fun setViewHolderVisibilityChecker(visibilityChecker: ViewHolderVisibilityChecker?) {}

    /**
     * This also runs when the view tree owner is destroyed, through the observer added on attach.
     * A later onBind makes a new scope and registry.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        scope.close()
        linkedScope = null
    }

    override fun onPause(owner: LifecycleOwner) {
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The owner's resume skips a holder that waits detached in the pool or cache.
        if (owner !== this && !view.isAttachedToWindow) return
        // A holder destroyed with its host can resume again on a fresh registry. ON_RESUME raises
        // that registry straight from INITIALIZED to RESUMED.
        if (!::lifecycleRegistry.isInitialized ||
            Lifecycle.State.DESTROYED.isAtLeast(lifecycleRegistry.currentState)) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop(owner: LifecycleOwner) {
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @CallSuper
    open fun onViewAttachToWindow() {
        view.findViewTreeLifecycleOwner()?.lifecycle?.let {
            // Removing the observer before adding it keeps it registered once, however many times
            // the view attaches.
            it.removeObserver(this)
            it.addObserver(this)
        }

        // Passing this skips the detached-holder check in onResume.
        onResume(this)
    }

    @CallSuper
    open fun onViewDetachedFromWindow() {
        onPause(this)
    }
}

/**
 * The default factory comes from the fragment that holds itemView, and findFragment throws if
 * there is none. The extras cast requires the view's context to be a ComponentActivity.
 */
@MainThread
inline fun <reified VM : ViewModel, Type> BaseViewModelViewHolder<out VM, in Type>.viewModels(
    viewModelStore: ViewModelStore? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore ?: this.itemViewModelStore },
        factoryProducer = factoryProducer ?: { itemView.findFragment<Fragment>().defaultViewModelProviderFactory },
        extrasProducer = {
            val context = itemView.context
            (context as ComponentActivity).defaultViewModelCreationExtras
        }
    )
}

/**
 * Koin resolves the view model through this holder's scope, so definitions in the linked parent
 * scope are visible too.
 */
inline fun <reified VM : ViewModel> BaseViewModelViewHolder<out VM, *>.itemViewModel(
    viewModelStore: ViewModelStore? = null,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> {

    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore ?: this.itemViewModelStore },
        factoryProducer = {
            KoinViewModelFactory(
                VM::class,
                this.scope,
                qualifier,
                parameters
            )
        },
        extrasProducer = {
            val context = itemView.context
            (context as ComponentActivity).defaultViewModelCreationExtras
        }
    )
}

/**
 * This returns only the factory. Storing and caching the view model are left to the caller.
 */
inline fun <reified VM : ViewModel, Type> BaseViewModelViewHolder<out VM, in Type>.getItemViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): KoinViewModelFactory =
    KoinViewModelFactory(
        VM::class,
        scope,
        qualifier,
        parameters
    )
