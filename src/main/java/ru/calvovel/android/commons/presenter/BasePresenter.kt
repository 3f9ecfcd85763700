/*
 * Lifecycle and reload hooks for presenters; onResume and onDestroy default to doing nothing.
 */
package ru.calvovel.android.commons.presenter

interface BasePresenter {

    fun onStart()

    fun onStop()

    fun onResume(){}

    fun onDestroy(){}

    fun onReloadClick(refresh: Boolean)
}
