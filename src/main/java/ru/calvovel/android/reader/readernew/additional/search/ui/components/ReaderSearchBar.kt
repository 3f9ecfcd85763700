package ru.calvovel.android.reader.readernew.additional.search.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import app.di.typed

/**
 * The search field of the reader search screen: a single-line field with the search hint while the
 * query is empty, and a cancel button that closes the search.
 */
@Composable
fun ReaderSearchBar(
    query: String,
    onValueChange: (String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalLitresReaderColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            value = query,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = LitresTextStyles.bodyM.copy(color = colors.primary),
            cursorBrush = SolidColor(colors.accent),
            decorationBox = SearchFieldDecorator(query, colors).typed(),
        )
        TextButton(onClick = onCancel) {
            Text(
                text = stringResource(R.string.action_cancel),
                color = colors.accent,
                style = LitresTextStyles.bodyM,
            )
        }
    }
}
