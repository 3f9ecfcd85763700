/*
 * Declares a single entry point that starts the cancellation flow, taking no arguments.
 */
package ru.calvovel.android.belverex.cancel.navigator

public interface BelverexCancelFlowNavigator {
    fun openCancelFlow()
}
