/*
 * Wraps a dialog's cancel call as a no-argument function for callback use.
 */
package xyz.dramenia.ui

import android.content.DialogInterface

class CancelLambda(val cancellable: DialogInterface) : Function0<Unit> {
    override fun invoke() {
        cancellable.cancel()
    }
}
