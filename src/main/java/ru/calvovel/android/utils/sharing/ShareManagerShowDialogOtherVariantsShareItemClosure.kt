/*
 * Reports a successful share to the callback, then sets the manager's otherVariantsOnly flag back
 * to false.
 */
package ru.calvovel.android.utils.sharing

class ShareManagerShowDialogOtherVariantsShareItemClosure(private val onShareComplete: (Boolean) -> Unit, private val manager: ShareManager) : () -> Unit {
    override fun invoke() {
        onShareComplete(true)
        manager.otherVariantsOnly = false
    }
}
