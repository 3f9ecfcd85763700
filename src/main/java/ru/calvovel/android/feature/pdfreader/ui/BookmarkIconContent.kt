/*
 * Draws the top app bar's bookmark icon as a composable function object: invoke picks the filled
 * or contour vector from the bookmarked flag, tints it and tags it for tests. It attaches
 * semantics built by BookmarkIconSemantics, so tests can read the state and the tint.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import app.di.callComposable
import ru.calvovel.android.commons.R

/**
 * Bookmark icon of the top app bar, filled when the page has a bookmark.
 */
class BookmarkIconContent(
    val bookmarked: Boolean,
    val modifier: Modifier,
    val tintColor: Color,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        // contentDescription is null, so the icon gives accessibility services no label of its
        // own, and its state reaches tests only through the semantics attached below.
        Icon(
            imageVector =
                ImageVector.vectorResource(
                    if (bookmarked) R.drawable.bookmark_filled else R.drawable.bookmark_contour
                ),
            contentDescription = null,
            modifier =
                modifier
                    .testTag("PDF_READER_LAYOUT_TOP_APP_BOOKMARK_ICON_TAG")
                    .semantics(
                        properties =
                            remember(bookmarked, tintColor) {
                                // Keyed on both values, so a new semantics object is built only
                                // when one of them changes; toggling bookmarked from false to true
                                // yields one reporting ACTIVE.
                                BookmarkIconSemantics(
                                    bookmarked = bookmarked,
                                    tintColor = tintColor
                                )
                            }
                    ),
            tint = tintColor,
        )
    }
}
