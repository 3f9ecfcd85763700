package androidx.compose.material3.internal

import androidx.collection.LongSparseArray
import androidx.compose.foundation.gestures.IndexedComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutActionFunction
import androidx.compose.material.LegacyMediaController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.auth.presentation.start.ui.StartAuthLayoutLambda2
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao_Impl
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.reviews.ui.compose.reply.layout.ReplyItemsContent
import app.di.typed

/**
 * A lambda whose behaviour is selected by [caseIndex]:
 * - 0: draws the background of a [CacheDrawScope] with the outline of a [Shape],
 *   using a [LazyLayoutActionFunction] with the given [ColorProducer];
 * - 1: loads the tags of the given ids through [ArtIdToTagIdDao_Impl];
 * - 2: fills a [LazyListScope] with a review and its replies;
 * - otherwise: reports the height of the first text line once.
 *
 * @param $shape The shape in case 0, otherwise the first captured value.
 * @param $colorProducer The color producer in case 0, otherwise the second captured value.
 *
 * @suppress
 */
class ComposeUiLambda(
    val caseIndex: kotlin.Int,
    val `$shape`: kotlin.Any?,
    val `$colorProducer`: kotlin.Any?
) : Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * The argument is cast to a different type in each case, so a caseIndex that does not match
     * the captured values fails with a ClassCastException on the first cast.
     */
    override fun invoke(`$this$CacheDrawScope`: kotlin.Any?): kotlin.Any? = when (caseIndex) {
        0 -> {
            val scope = `$this$CacheDrawScope` as CacheDrawScope
            // This bare reference has no effect on the drawing below; it only touches TextFieldId.
            TextFieldId
            // The outline is built once for each cache pass from the current size and layout
            // direction, so a resize or a change of direction rebuilds it before the next draw.
            val outline = (`$shape` as Shape).createOutline(scope.size, scope.layoutDirection, scope)
            scope.onDrawBehind(LazyLayoutActionFunction(1, outline, `$colorProducer` as ColorProducer))
        }

        1 -> {
            // The fetched tags are written into this array, and the lambda itself returns Unit.
            val array = `$this$CacheDrawScope` as LongSparseArray<*>
            (`$shape` as ArtIdToTagIdDao_Impl).fetchTagsByIds(`$colorProducer` as SQLiteConnection, array)
            kotlin.Unit
        }

        2 -> {
            val `$replyState` = `$shape` as ReviewUiState
            val `$replyCallbacks` = `$colorProducer` as WriteReplyForCommentCallbacks
            val `$this$LazyColumn` = `$this$CacheDrawScope` as LazyListScope
            // The review row is always emitted, even when there are no replies.
            `$this$LazyColumn`.item(null, null, composableLambdaInstance(1911777570, true, StartAuthLayoutLambda2(1, `$replyState`, `$replyCallbacks`)).typed())
            // With no replies, nothing follows the review row, whether or not the replies are
            // expanded.
            if (`$replyState`.replies.isNotEmpty()) {
                if (`$replyState`.areRepliesExpanded) {
                    // When expanded, each reply is its own keyed item, so the list keeps each
                    // item's state while replies are added or removed.
                    `$this$LazyColumn`.items(`$replyState`.replies.size, key = LegacyMediaController(`$replyState`, 3), itemContent = composableLambdaInstance(-2097276605, true, ReplyItemsContent(`$replyState`, `$replyCallbacks`)).typed())
                } else {
                    // When collapsed, all replies are replaced by a single item.
                    `$this$LazyColumn`.item(null, null, composableLambdaInstance(-916968189, true, IndexedComposableLambda(3, `$replyState`, `$replyCallbacks`)).typed())
                }
            }
            kotlin.Unit
        }

        else -> {
            val `$onTextHeightChanged` = `$shape` as Function1<kotlin.Float, kotlin.Any?>
            val `$hasCalculatedInitialHeight` = `$colorProducer` as MutableState<kotlin.Boolean>
            val `$this$onTextLayout` = `$this$CacheDrawScope` as TextLayoutResult
            // The flag makes the callback fire only on the first layout; later layouts, even ones
            // whose line height differs, are ignored until the flag is reset.
            if (!`$hasCalculatedInitialHeight`.value) {
                // Only line 0 is measured, so a result with no lines would fail here.
                `$onTextHeightChanged`.invoke(`$this$onTextLayout`.multiParagraph.getLineHeight(0))
                `$hasCalculatedInitialHeight`.value = true
            }
            kotlin.Unit
        }
    }
}
