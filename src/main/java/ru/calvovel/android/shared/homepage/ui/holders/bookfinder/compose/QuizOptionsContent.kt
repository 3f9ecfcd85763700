/*
 * Renders the answer chips of the quiz's current question as a flow-row content lambda, one
 * QuestionChip per option. Each chip forwards taps through onOptionClick.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.QuestionOptionUiModel

internal class QuizOptionsContent(
    private val quiz: BookFinderState.Quiz,
    private val onOptionClick: (String) -> Unit,
) : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        // The quiz is fixed at construction, so showing another question or a new selection needs
        // a new instance built from updated state. currentQuestionIndex must lie within questions.
        val question = quiz.questions[quiz.currentQuestionIndex]
        question.options.forEach { option ->
            QuestionChip(
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .height(44.dp),
                model = option,
                onOptionClick = onOptionClick,
            )
        }
    }
}
