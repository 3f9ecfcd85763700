/*
 * Lays out the regular webtoon upsell as a vertical stack and previews it. WebtoonUpsellLayout
 * reads every field of WebtoonRegularUpsellData and passes both click callbacks on unchanged, so
 * screen state and actions stay with the caller. As a ColumnScope extension, it can only be called
 * inside a Column, which the preview supplies with 8 dp padding.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellChapterCard
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellCloseButton

/**
 * Adds no container of its own: items go into the caller's column in source order, with the close
 * button first and the buy button last.
 */
@Composable
fun ColumnScope.WebtoonUpsellLayout(
    data: WebtoonRegularUpsellData,
    onCloseButtonClick: () -> Unit,
    onBuyButtonClick: () -> Unit,
) {
    WebtoonUpsellCloseButton(onCloseButtonClick = onCloseButtonClick)
    Text(
        text = data.upsellTitle,
        style = LitresTextStyles.title2,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    LitresSpacer(8.dp)
    // The arguments are positional, so their order must match WebtoonUpsellChapterCard's
    // parameters: cover, then name, then number.
    WebtoonUpsellChapterCard(data.chapterImageUrl, data.chapterName, data.chapterNumber)
    LitresSpacer(8.dp)
    LitresButton(text = data.buttonText, onClick = onBuyButtonClick)
}


@Preview(showBackground = true)
@Composable
fun WebtoonUpsellPreview() {
    PreviewLitresTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            // Sample data with an empty ArtCover and no-op callbacks, used only for the IDE
            // preview render.
            WebtoonUpsellLayout(
                data = WebtoonRegularUpsellData(
                    upsellTitle = "Для того чтобы поддержать авторов вам не хватило 0,5/2",
                    chapterName = "Глава 13 Дабы не грешить душой",
                    buttonText = "Купить всю серию — 500₽",
                    chapterImageUrl = ArtCover("", ""),
                    chapterNumber = "II"
                ),
                onBuyButtonClick = { },
                onCloseButtonClick = { },
            )
        }
    }
}
