/*
 * Default factory that throws IllegalStateException, so reading a dialog local that has no
 * provider fails at once.
 */
package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog

internal object NonImplementedLocalDefault : () -> AppCompatDialog {
    override fun invoke(): AppCompatDialog = throw IllegalStateException("NonImplementLocally")
}
