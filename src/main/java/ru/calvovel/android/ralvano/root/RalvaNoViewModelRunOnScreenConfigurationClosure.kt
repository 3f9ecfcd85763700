/*
 * Singleton no-argument function object whose invoke does nothing.
 */
package ru.calvovel.android.ralvano.root

internal object RalvaNoViewModelRunOnScreenConfigurationClosure : () -> Unit {
    override fun invoke() {
    }
}
