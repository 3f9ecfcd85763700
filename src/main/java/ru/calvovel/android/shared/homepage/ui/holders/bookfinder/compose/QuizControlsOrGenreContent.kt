/*
 * Provides one composable lambda that draws either the quiz's next/finish button or a genre
 * slider, depending on a numeric kind. The kind also fixes what primary and secondary must be. For
 * 0, primary is a BookFinderState.Quiz and secondary a () -> Unit. For any other kind, primary is
 * a GenreViewHolder and secondary a StoreMainTabGenreListBinding. The genre branch reads the
 * holder's two state flows and draws only once both hold loaded data.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.databinding.StoreMainTabGenreListBinding
import ru.calvovel.android.strings.R

/**
 * Composable content chosen by [kind]: 0 shows the quiz "next" button,
 * any other value shows the genre block of a [GenreViewHolder].
 */
internal class QuizControlsOrGenreContent(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // These are unchecked casts, so a wrong pairing of kind and arguments fails with
                // ClassCastException at composition.
                val quiz = primary as BookFinderState.Quiz
                val onNext = secondary as () -> Unit
                LitresButton(
                    modifier = Modifier.widthIn(min = 190.dp),
                    type = ButtonType.Secondary,
                    size = ButtonSize.M,
                    text = if (quiz.currentQuestionIndex == quiz.questions.lastIndex) {
                        stringResource(R.string.quiz_get_arts)
                    } else {
                        stringResource(R.string.book_card_about_more)
                    },
                    onClick = { onNext() },
                    // Enabled only once an option of the current question is selected
                    enabled = quiz.questions[quiz.currentQuestionIndex].options.any { it.isSelected },
                )
            }

            else -> {
                val holder = primary as GenreViewHolder
                val binding = secondary as StoreMainTabGenreListBinding
                val blockState = holder.blockStateFlow.collectAsStateWithLifecycle()
                val contentState = holder.contentStateFlow.collectAsStateWithLifecycle()
                // Each guard returns before drawing anything while data is missing. That covers a
                // null block state, a null content state or a null lazy list state. A non-null
                // content block or content state of another type throws at the cast rather than
                // returning.
                val contentBlock = blockState.value?.contentBlock as ContentBlockGenre? ?: return
                val genreBlockData = (contentState.value as BlockLoadedState.GenreSliderLoadedState?)
                    ?.genreBlockData ?: return
                val lazyListState = blockState.value?.lazyListState ?: return
                holder.ViewHolderUi(contentBlock.title, genreBlockData, lazyListState)
                // The root view is tagged with the block title only after the slider has been
                // drawn.
                binding.root.tag = contentBlock.title
            }
        }
    }
}
