package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import app.di.callComposable
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.readerbutton.ui.BuyButtonLayout

/**
 * Composable content lambda for the PDF reader top bar: shows either the buy button or the book
 * title in a vertically centred row.
 * (PdfReaderTopAppBar.kt:70; the compiled Java form called the mangled Text-Nvy7gAk, which Java
 * source cannot name.)
 */
class TopAppBarTitle(
    val bookId: Long,
    val title: String,
    val showBuyButton: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each branch sits in its own group, so switching showBuyButton replaces the content.
            if (this@TopAppBarTitle.showBuyButton) {
                BuyButtonLayout(this@TopAppBarTitle.bookId)
            } else {
                // maxLines is 1 with ellipsis overflow, so long titles are cut on a single line;
                // the test tag is what UI tests look the title up by.
                Text(
                    text = this@TopAppBarTitle.title,
                    modifier = Modifier.testTag("PDF_READER_LAYOUT_TOP_APP_BAR_TITLE_TAG"),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LitresTextStyles.bodyL,
                )
            }
        }
    }
}
