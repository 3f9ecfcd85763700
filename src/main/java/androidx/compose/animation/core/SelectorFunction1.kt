package androidx.compose.animation.core

import androidx.compose.ui.geometry.Offset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import lambdas.DefinitionDispatcher
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.playerx.di.registerPlayerXDataDefinitions
import ru.calvovel.android.reader.readernew.ui.components.render.StableReaderPage
import ru.calvovel.android.user.devices.presentation.UserDeviceUi

/** Shared lambda class; [luId] selects which body runs. */
class SelectorFunction1(
    val luId: Int
) : (Any?) -> Any? {

    /**
     * Any id outside 0..15 takes the last body, which requires param to be a Module.
     */
    override fun invoke(param: Any?): Any? = when (luId) {
        0 -> {
            val offset = param as Offset
            AnimationVector2D(offset.x, offset.y)
        }
        1 -> true
        2 -> Unit
        3 -> Unit
        4 -> {
            // The list needs at least two elements and a String first element; otherwise an index
            // or cast exception is thrown.
            // okhttp-tls's DER AttributeTypeAndValue(type, value) (internal to okhttp-tls).
            Class.forName("okhttp3.tls.internal.der.AttributeTypeAndValue")
                .getConstructor(String::class.java, Any::class.java)
                .newInstance((param as List<*>)[0] as String, (param as List<*>)[1])
        }

        5 -> {
            val bookInfo = param as BookInfoDomain
            // True only when availBySubscr is exactly 1 and the book is not the user's own.
            java.lang.Boolean.valueOf(bookInfo.availBySubscr == 1 && !bookInfo.isMine)
        }

        6 -> Unit
        7 -> {
            val cursor = param as SQLiteConnection
            val statement = cursor.prepare("SELECT * FROM read_report")
            try {
                // Columns are found by name, so their order in the table doesn't matter; a missing
                // column throws.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                val consumptionQuantityIndex = getColumnIndexOrThrow(statement, "consumption_quantity")
                val promilleIndex = getColumnIndexOrThrow(statement, "promille")
                val eventsCountIndex = getColumnIndexOrThrow(statement, "events_count")
                val artTypeIndex = getColumnIndexOrThrow(statement, "art_type")
                val ownershipTypeIndex = getColumnIndexOrThrow(statement, "ownership_type")
                val readAtIndex = getColumnIndexOrThrow(statement, "read_at")
                val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                val parentUuidIndex = getColumnIndexOrThrow(statement, "parent_uuid")
                val isDraftIndex = getColumnIndexOrThrow(statement, "is_draft")
                val chapterIndexIndex = getColumnIndexOrThrow(statement, "chapter_index")
                val list = ArrayList<ReadReportDbEntity>()
                // All rows are loaded into memory at once; an empty table yields an empty list.
                while (statement.step()) {
                    list.add(
                        ReadReportDbEntity(
                            statement.getLong(idIndex),
                            statement.getLong(bookIdIndex),
                            statement.getLong(consumptionQuantityIndex),
                            statement.getLong(promilleIndex).toInt(),
                            statement.getLong(eventsCountIndex),
                            statement.getLong(artTypeIndex).toInt(),
                            statement.getLong(ownershipTypeIndex).toInt(),
                            statement.getLong(readAtIndex),
                            if (statement.isNull(chapterIdIndex)) null else statement.getLong(chapterIdIndex),
                            if (statement.isNull(parentUuidIndex)) null else statement.getText(parentUuidIndex),
                            statement.getLong(isDraftIndex).toInt() != 0,
                            if (statement.isNull(chapterIndexIndex)) null else statement.getLong(chapterIndexIndex).toInt()
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

        8 -> {
            // Registers ArtListPaginationFoundationRepository as a scoped definition.
            val dsl = param as ScopeDSL
            // No qualifier and no secondary types, so the repository can only be resolved by its
            // own class within this scope.
            val definition = BeanDefinition(
                dsl.scopeQualifier,
                ArtListPaginationFoundationRepository::class,
                null,
                DefinitionDispatcher(12) as Definition<ArtListPaginationFoundationRepository>,
                Kind.Scoped,
                emptyList()
            )
            val factory = ScopedInstanceFactory(definition)
            dsl.module.indexPrimaryType(factory)
            KoinDefinition(dsl.module, factory)
            Unit
        }

        9 -> Unit

        10 -> {
            (param as FollowPersonItem)::class
        }

        11 -> Unit

        12 -> {
            (param as StableReaderPage).key
        }

        13 -> {
            (param as UserDeviceUi).id
        }

        14 -> {
            val connection = param as SQLiteConnection
            // With no WHERE clause every row is removed; a single step runs the statement.
            val statement = connection.prepare("DELETE FROM player_speed")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        15 -> Unit

        else -> {
            (param as Module).registerPlayerXDataDefinitions()
        }
    }
}
