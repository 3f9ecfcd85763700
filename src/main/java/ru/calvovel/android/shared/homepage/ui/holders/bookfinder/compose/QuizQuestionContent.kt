/*
 * Renders the current quiz question as a rounded card whose maximum height depends on isCompact.
 * From top to bottom it stacks nav controls, the question text, a wrapping row of options and the
 * question controls. Each part reads the same quiz, so the card shows whichever question
 * currentQuestionIndex points at.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.QuestionOptionUiModel

internal class QuizQuestionContent(
    private val isCompact: Boolean,
    private val quiz: BookFinderState.Quiz,
    private val onQuizBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onOptionClick: (String) -> Unit,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .heightIn(
                    max = if (isCompact) {
                        330.dp
                    } else {
                        550.dp
                    },
                )
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(24.dp),
                )
                .padding(16.dp),
        ) {
            QuizNavControls(
                quiz = quiz,
                onPrevClick = onQuizBackClick,
            )
            // currentQuestionIndex must be a valid index into questions, or this lookup throws.
            Text(
                text = quiz.questions[quiz.currentQuestionIndex].questionText,
                style = LitresTextStyles.title3,
                fontWeight = FontWeight.Bold,
            )
            LitresSpacer(12.dp)
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
            ) {
                // Invoked with the FlowRow scope as receiver, so the options are laid out inside
                // this wrapping row.
                QuizOptionsContent(
                    quiz = quiz,
                    onOptionClick = onOptionClick,
                ).invoke(this)
            }
            QuestionControls(
                quiz = quiz,
                onNextClick = onNextClick,
            )
        }
    }
}
