/*
 * Builds the body of a Compose column that holds a header, an outlined text field and an error
 * field, with typed text going to onValueChange.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class CommentFieldColumnLambda(
    val changedFlags: Int,
    val onValueChange: (String) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(Column: ColumnScope, `$composer`: Composer, `$changed`: Int) {
        // The three children are drawn unless the composer is skipping and the change bits masked
        // by 0x51 equal 16; only in that case is the group skipped.
        if (`$changed` and 0x51 != 16 || !`$composer`.skipping) {
            FeedbackHeaderText(`$composer`, 0)
            FeedbackOutlinedTextField(onValueChange, `$composer`, changedFlags and 0xE)
            FeedbackErrorTextField(`$composer`, 0)
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
