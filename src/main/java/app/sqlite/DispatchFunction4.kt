/*
 * Runs one of two unrelated actions chosen by kind. Kind 0 binds a SupportSQLiteQuery's arguments
 * and returns an SQLiteCursor. Every other kind renders the story at a page index inside a trace
 * section. target must match the branch taken, or its cast throws.
 */
package app.sqlite

import android.database.sqlite.SQLiteCursor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreen

class DispatchFunction4(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (this.kind) {
		0 -> {
			val query = target as SupportSQLiteQuery
			// A null p4 fails its non-null assertion before any binding happens.
			val p2 = p2 as android.database.sqlite.SQLiteCursorDriver?
			val p3 = p3 as kotlin.String?
			val p4 = p4 as android.database.sqlite.SQLiteQuery?
			query.bindTo(FrameworkSQLiteProgram(p4!!))
			// p2 and p3 become the cursor's driver and edit table, so the cursor is built the same
			// way as in the query-binding factory.
			SQLiteCursor(p2, p3, p4)
		}

		else -> {
			val stories = target as ImmutableList<*>
			val page = p2 as Int
			val composer = p3 as Composer
			val changed = p4 as Int
			if (isTraceInProgress()) {
				traceEventStart(
					1696514285,
					changed,
					-1,
					"ru.calvovel.android.stories.ui.compose.StoriesLayout.<anonymous>.<anonymous> (StoriesScreen.kt:157)"
				)
			}
			// A page index out of range throws, and the element at that index must be a Story.
			StoryItemScreen(stories[page] as Story, null, null, composer, 0, 6)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}
	}
}
