/*
 * Shows the smiles input inside a feedback field column only while the visibility state is true,
 * passing each chosen value to resultCallback.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
public fun SmilesField(resultCallback: (value: Int) -> Unit) {
    VisibleContent {
        FeedbackFieldColumn {
            SmilesFieldImpl(resultCallback)
        }
    }
}
