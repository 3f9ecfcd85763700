/*
 * Packs three unrelated one-argument callbacks into a single Function1, where caseIndex picks the
 * branch and receiver supplies the object that branch works on. Case 0 reads every row of the
 * stories table over a SQLite connection in two passes and returns each story paired with its
 * elements. Case 1 passes an edited text value on to a review-reply page callback. Any other index
 * sets the content of a view binding's compose container. Each branch casts both receiver and
 * argument, so a mismatched pair throws ClassCastException only when invoke runs.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.collection.LongSparseArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ui.ralvaLix.HomeBlockLambda
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.models.room.stories.StoryEntityWithElements
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder
import ru.calvovel.android.slider.databinding.SliderComposeContainerBinding

/**
 * receiver and caseIndex are fixed at construction, so one instance always runs the same branch,
 * and each call must pass the argument type that branch expects.
 */
class CallbackDispatcher(
    val receiver: Any,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (caseIndex) {
            0 -> {
                val storyDao = receiver as StoryDao_Impl
                val connection = p1 as SQLiteConnection
                // One statement serves both passes, so it stays open until the finally block
                // closes it, even if a column lookup or step throws.
                val statement: SQLiteStatement = connection.prepare("SELECT * FROM stories")
                try {
                    val storyIdIndex = getColumnIndexOrThrow(statement, "story_id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val previewUrlIndex = getColumnIndexOrThrow(statement, "preview_url")
                    // First pass collects story ids to load their elements in one go
                    val storyElements = LongSparseArray<List<StoryElementEntity>>()
                    while (statement.step()) {
                        val storyId = statement.getLong(storyIdIndex)
                        // Duplicate story_id rows share one key, so each story's elements are
                        // asked for only once.
                        if (!storyElements.containsKey(storyId)) {
                            storyElements.put(storyId, ArrayList())
                        }
                    }
                    // reset rewinds the statement, so the second loop reads the same rows again
                    // from the first.
                    statement.reset()
                    // The map goes in with one empty list per story id, and the second loop reads
                    // back whatever list is then stored under each key.
                    storyDao.fetchStoryElementsRelationship(connection, storyElements)
                    val result = ArrayList<StoryEntityWithElements>()
                    while (statement.step()) {
                        // The id is read as a Long and narrowed to Int for StoryEntity, but the
                        // element lookup below still uses the full Long.
                        val storyId = statement.getLong(storyIdIndex).toInt()
                        val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        val previewUrl = if (statement.isNull(previewUrlIndex)) null else statement.getText(previewUrlIndex)
                        val story = StoryEntity(storyId, title, previewUrl)
                        // checkNotNull throws IllegalStateException if no list is stored under
                        // this id. The first pass put one in for every id it read, so a story seen
                        // twice gets two results that share the same element list.
                        val elements = checkNotNull(storyElements.get(statement.getLong(storyIdIndex)))
                        result.add(StoryEntityWithElements(story, elements))
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val callbacks = receiver as WriteReplyForCommentCallbacks
                val textFieldValue = p1 as TextFieldValue
                callbacks.pageCallbacks.onUpdateReviewTextValue.invoke(textFieldValue)
                // Unit is returned because invoke must produce Any.
                Unit
            }

            else -> {
                // Reached for every caseIndex other than 0 and 1, including negative values.
                val holder = receiver as SimpleGenreListViewHolder
                val binding = p1 as SliderComposeContainerBinding
                binding.composeContainer.setContent(
                    composableLambdaInstance(-56037780, true, HomeBlockLambda(holder, 3)) as @Composable () -> Unit
                )
                Unit
            }
        }
    }
}
