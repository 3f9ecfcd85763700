/*
 * A single Function1 whose behaviour is picked by kind. Several branches only cast the argument
 * and return Unit. The others set a checkbox role, return a serializer, restore a TextUnit from a
 * saved list, return the argument's runtime class, register Koin factories or read every row of
 * book_id_to_shelf_id into entities.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdEntity
import ru.calvovel.android.network.foundation.models.homepage.BlockUnknownResponse
import ru.calvovel.android.paywall.ui.SequencePriceItemData
import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalyticsImpl

/**
 * kind selects the branch; any value outside 0 to 10 falls into the last branch, which casts p1 to
 * String.
 */
class DispatchFunction1(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws when p1 is not a Long, so a wrong argument type fails here
                // rather than silently.
                p1 as Long
                Unit
            }
            1 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            2 -> {
                // A nullable cast, so null passes and only a non-null value of another type
                // throws.
                p1 as SemanticsPropertyReceiver?
                Unit
            }
            3 -> {
                p1 as String?
                BlockUnknownResponse.serializer()
            }
            4 -> {
                // false stands for a missing value and gives TextUnit.Unspecified; any other p1
                // must be a list holding the Float value at index 0 and the saved unit type at
                // index 1.
                if (p1 == false) {
                    TextUnit.Unspecified
                } else {
                    val list = p1 as List<*>
                    val value = (list[0] as Float?)!!
                    val typeValue = list[1]
                    val saver = TextUnitType.Saver
                    val restored =
                        if ((typeValue != false || saver is NonNullValueClassSaver<*, *>) && typeValue != null) {
                            saver.restore(typeValue)
                        } else {
                            null
                        }
                    // For a list like [14f, savedType] this gives TextUnit(14f, restored type); a
                    // null value or a type that was not restored throws here through the !!
                    // operators.
                    TextUnit(value, restored!!)
                }
            }
            5 -> {
                (p1 as SequencePriceItemData)::class
            }
            6 -> {
                val readerDataModule = p1 as Module
                // factoryOf builds a new instance from the constructor on each request, and bind
                // also makes that definition resolvable as ReaderConsumptionAnalytics.
                readerDataModule.factoryOf(::ReaderConsumptionAnalyticsImpl) bind ReaderConsumptionAnalytics::class
                readerDataModule.factoryOf(::FragmentAnalyticsHelper)
                Unit
            }
            7 -> {
                p1 as ChapterUiModel
                Unit
            }
            8 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM book_id_to_shelf_id")
                // The finally block closes the statement even when a column lookup or a row read
                // throws.
                try {
                    val columnIndexOrThrow =
                        getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 =
                        getColumnIndexOrThrow(statement, "book_id")
                    val columnIndexOrThrow3 =
                        getColumnIndexOrThrow(statement, "shelf_id")
                    val list = ArrayList<BookIdToShelfIdEntity>()
                    // step moves to the next row and returns false after the last one, so an empty
                    // table yields an empty list.
                    while (statement.step()) {
                        list.add(
                            BookIdToShelfIdEntity(
                                statement.getText(columnIndexOrThrow),
                                statement.getLong(columnIndexOrThrow2),
                                statement.getLong(columnIndexOrThrow3)
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            9 -> {
                p1 as Boolean
                Unit
            }
            10 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
