/*
 * Holds a singleton no-argument function whose invoke does nothing.
 */
package ru.calvovel.android.ralvano.presentation.add

object AddPhoneNumberViewModelRunOnScreenConfigurationClosure2 : Function0<Unit> {
    override fun invoke() {}
}
