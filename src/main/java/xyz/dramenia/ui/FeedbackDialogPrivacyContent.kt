package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.collections.contains
import kotlin.collections.getOrNull

@Composable
fun FeedbackDialogPrivacyContent() {
    val form = LocalFormState.current
    val store = LocalFeedbackStore.current
    val pageIndex = LocalPageIndex.current
    form.currentField?.let { fieldItem ->
        // Shown when the privacy page list is empty or contains the current page
        val allowed = fieldItem.privacy?.privacyPages?.isEmpty() == true ||
                fieldItem.privacy?.privacyPages?.contains(
                    form.items.getOrNull(pageIndex.value)?.title ?: String
                ) == true
        if (allowed) {
            // remember(fieldItem) keeps the PrivacyField across recompositions and rebuilds it
            // when the current field changes.
            val field = remember(fieldItem) { PrivacyField(fieldItem) }
            field.render()
            // Replaces the store's components with just this field, and only while the page is
            // allowed.
            store.setComponents(listOf(field))
        }
    }
}
