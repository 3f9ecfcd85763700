/*
 * Runs one shared two-argument function in one of three ways, chosen by kimHeight, on the captured
 * target. With 0 or 1 it acts as a composable body: first is cast to the Composer and second to
 * the change flags, and after the skip check it draws either the chapter-count title for a
 * ComposeScreen.WebtoonChapters or a reload button for WriteReplyForCommentPageCallbacks. Any
 * other value makes it a plain click handler. That handler casts target to GenreViewHolder and
 * passes the tile item and its position to the holder's view model. Both fields are vals set in
 * the constructor, so one instance runs the same branch on every call.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.di.callComposable
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentPageCallbacks
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

// Runs one of several lambda bodies, chosen by kimHeight, on the captured target
class ComposeLambdaDispatcher(
    target: Any?,
    kimHeight: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two composable bodies, and every other value,
     * such as 2 or -1, picks the book-opening handler.
     */
    @JvmField
    val kimHeight: Int = kimHeight

    @JvmField
    val target: Any? = target

    /**
     * Each branch casts target, first and second to the types it expects; a wrong type, or null
     * where Int is expected, throws at the cast rather than falling through to another branch.
     */
    override fun invoke(first: Any?, second: Any?) {
        val target = this.target
        when (kimHeight) {
            0 -> {
                val chapters = target as ComposeScreen.WebtoonChapters
                val composer = first as Composer
                val changed = second as Int
                // When the low two bits of changed equal 2, the caller's inputs are reported
                // unchanged: changed = 2 gives false and 0, so the composer may skip, while
                // changed = 0 gives true and 0 and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trace section opens only while tracing is active and closes under the
                    // same check after the body, so start and end stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -352204589,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WebtoonChaptersScreen.kt:121)"
                        )
                    }
                    callComposable(composer, 0) {
                        // chaptersCount is passed twice, once to choose the plural form and once
                        // as the format argument, so 5 chapters select the form for 5 and print 5
                        // into it.
                        val title = pluralStringResource(
                            ru.calvovel.android.strings.R.plurals.book_card_chapters,
                            chapters.chaptersCount,
                            chapters.chaptersCount
                        )
                        val title3: TextStyle = LitresTextStyles.title3
                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.contentPrimary,
                            style = title3
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the title drawn in the previous composition.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val callbacks = target as WriteReplyForCommentPageCallbacks
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1818324018,
                            changed,
                            -1,
                            "ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentErrorLayout.<anonymous>.<anonymous> (WriteReplyForCommentErrorLayout.kt:61)"
                        )
                    }
                    callComposable(composer, 0) {
                        // wrapContentWidth lets the small secondary button size itself to the
                        // reload label, and a click calls callbacks.onReloadClick directly.
                        LitresButton(
                            modifier = Modifier.wrapContentWidth(),
                            buttonType = ButtonType.Secondary,
                            size = ButtonSize.S,
                            text = stringResource(ru.calvovel.android.strings.R.string.reload),
                            onButtonClick = callbacks.onReloadClick
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Non-composable branch: first is the tapped ArtSliderTileItem and second is its
                // position, and both go to openBook together with the holder's homeTab and
                // contentBlock.
                val holder = target as GenreViewHolder
                val item = first as ArtSliderTileItem
                val position = second as Int
                holder.viewModel.openBook(item, position, holder.homeTab, holder.contentBlock)
            }
        }
    }
}
