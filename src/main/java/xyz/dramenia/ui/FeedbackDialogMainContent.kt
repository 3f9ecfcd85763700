/*
 * Renders the current survey page as a vertical column of fields. It reads the page index, screen
 * state and store from composition locals. It maps each page item to a field object by its answer
 * type, registers that list with the store and then composes each field's Content.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackDialogMainContent() {
    val pageIndex = LocalPageIndex.current
    val screenState = LocalScreenState.current
    val store = LocalFeedbackStore.current

    // Only pageIndex.value is a remember key, so a change to screenState.pages while the index
    // stays the same reuses the old field list.
    val list =
        remember(pageIndex.value) {
            val items = screenState.pages
                .getOrNull(pageIndex.value)?.items ?: emptyList()

            items.map { item ->
                when (item.answerType) {
                    AnswerType.TEXT, AnswerType.NUMBER -> FeedbackTextField(item)
                    AnswerType.CHOICE, AnswerType.MULTYCHOICE -> FeedbackChoiceItem(item)
                    AnswerType.STARS -> FeedbackRatingItem(item)

                    AnswerType.SLIDER -> SliderField(item)
                    AnswerType.RADIOBUTTONS -> RadioField(item)
                    AnswerType.CHECKBOX -> CheckField(item)

                    AnswerType.IMAGEONLY -> ImageField(item)
                    AnswerType.HELPIMAGE -> ScreenshotField(item)
                    AnswerType.VIDEOLINK -> ImageField(item)
                    // error() throws IllegalStateException, so an AGREEMENT item on a page shown
                    // here crashes composition.
                    AnswerType.AGREEMENT -> error("Не применимо для MainContent, см. PrivacyContent")
                    AnswerType.BUTTONS -> ButtonField(item)
                    AnswerType.TINTSTARS -> StarsField(item)
                }
            }.also { fields ->
                // Fields are handed to the store only when the page changes
                store.setFields(fields)
            }
        }

    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        list.forEach { item ->
            key(item) {
                item.Content()
            }
        }
    }
}
