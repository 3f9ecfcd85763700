/*
 * Runs an action once, on the first draw of a view, and then unregisters itself. add registers one
 * listener as both a draw listener and an attach-state listener. onDraw runs the action and posts
 * removal to the main looper. Detaching removes the listener at once. The cached ViewTreeObserver
 * is replaced on attach because a view can get a new observer then.
 */
package ru.calvovel.android.core.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * The constructor is private so that every instance goes through add, which performs both
 * registrations.
 */
class OneShotDrawListener private constructor(
    private val view: View,
    private val action: Runnable
) : ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {
    private val handler: Handler
    private var drawn = false
    /**
     * If this cached observer is no longer alive, removeListener falls back to the view's current
     * observer.
     */
    private var viewTreeObserver: ViewTreeObserver

    companion object {
        fun add(view: View, runnable: Runnable): OneShotDrawListener {
            val listener = OneShotDrawListener(view, runnable)
            view.viewTreeObserver.addOnDrawListener(listener)
            view.addOnAttachStateChangeListener(listener)
            return listener
        }
    }

    init {
        handler = Handler(Looper.getMainLooper())
        viewTreeObserver = view.viewTreeObserver
    }

    override fun onDraw() {
        // onDraw can fire again before the posted removal runs, so this flag keeps the action to
        // one run.
        if (drawn) return
        drawn = true
        action.run()
        // A draw listener cannot be removed while the draw pass is running, so defer it
        handler.post { removeListener() }
    }

    override fun onViewAttachedToWindow(v: View) {
        viewTreeObserver = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListener()
    }

    fun removeListener() {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnDrawListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }
}
