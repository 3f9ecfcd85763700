/*
 * Another singleton no-argument function object with an empty invoke.
 */
package ru.calvovel.android.ralvano.root

internal object RalvaNoViewModelRunOnScreenConfigurationClosure2 : () -> Unit {
    override fun invoke() {
    }
}
