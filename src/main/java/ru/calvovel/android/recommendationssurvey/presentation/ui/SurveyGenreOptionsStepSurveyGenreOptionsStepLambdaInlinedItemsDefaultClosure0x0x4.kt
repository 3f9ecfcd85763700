package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreGroupListItem

// Renders the genre group at an index: its uppercase heading and one chip per genre, at most
// three a row, all as wide as the list (scrollWidth, in dp).
class SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x4(
    private val genres: List<*>,
    private val scrollWidth: Float,
    private val onClick: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val genre = genres[index] as SurveyGenreGroupListItem
        val onIdsClick = onClick as (List<Long>) -> Unit
        val width = Dp(scrollWidth)
        Text(
            text = genre.title.uppercase(),
            modifier = Modifier
                .width(width)
                .padding(top = 20.dp, bottom = 10.dp),
            color = MaterialTheme.colorScheme.contentGray3,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LitresTextStyles.capture,
        )
        val arrangementSpace = 12
        FlowRow(
            modifier = Modifier.width(width),
            horizontalArrangement = Arrangement.spacedBy(arrangementSpace.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(arrangementSpace.dp),
            maxItemsInEachRow = 3,
        ) {
            genre.content.forEach { genreItem ->
                OptionChip(
                    modifier = Modifier.height(44.dp),
                    text = "${genreItem.emoji}  ${genreItem.name}",
                    selected = genreItem.isSelected,
                    onClick = remember(onIdsClick, genreItem) {
                        GenreSelectAction(onIdsClick, genreItem) as () -> Unit
                    }
                )
            }
        }
    }
}
