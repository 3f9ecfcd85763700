@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.lambdas3.LambdaDispatcher3 as DefinitionDispatcher
import app.lambdas3.LambdaDispatcher3
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao_Impl
import ru.calvovel.android.core.db.room.stories.StoryDao_Impl
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.customdebug.presentation.design.system.color.ColorDesignFragmentViewModelImpl
import ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository

// Several merged lambdas; caseIndex selects the one that runs.
class IndexedCaseFunction1(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Indexes 0..16 pick a case, and any other index falls to the final branch. Each cast throws
     * ClassCastException when the argument has a different type, even in cases that only return
     * Unit.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            arg as Offset
            Unit
        }
        1 -> (arg as WindowInsetsHolder).displayCutout
        2 -> {
            arg as Int
            emptyList<Any?>()
        }
        // 3 was the material library's own progress-indicator keyframes lambda and 10 the VK ID
        // SDK's own silent-auth decoder: they read members private to those libraries, the
        // libraries carry their own copies, and nothing here builds them.
        4 -> {
            (arg as SemanticsPropertyReceiver).isContainer = true
            Unit
        }
        5 -> {
            (arg as SemanticsPropertyReceiver).isTraversalGroup = true
            Unit
        }
        6 -> {
            arg as Placeable.PlacementScope
            Unit
        }
        // 7 was the material3 library's own semantics-release traversal callback (its node class is
        // internal to the library); the library carries its own copy and nothing here builds it.
        // The inserted row id is returned as a Long. SupportSQLiteStatement gives -1 when the
        // insert fails.
        8 -> (arg as SupportSQLiteStatement).executeInsert()
        9 -> {
            val module = arg as Module
            val definition = app.lambdas3.LambdaDispatcher2(2)
            // The definition is bound to the root scope. Kind.Factory makes every request build a
            // new ColorDesignFragmentViewModelImpl.
            val rootScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
            val factory = FactoryInstanceFactory(                BeanDefinition(
                    rootScopeQualifier,
                    ColorDesignFragmentViewModelImpl::class,
                    null,
                    definition,
                    Kind.Factory,
                    emptyList(),
                )).also { module.indexPrimaryType(it) }
            // The KoinDefinition is built and then dropped, so the registration rests on FactoryInstanceFactory
            // alone.
            KoinDefinition(module, factory)
            Unit
        }
        11 -> {
            val scopeDSL = arg as ScopeDSL
            val repositoryScopeQualifier: Qualifier = scopeDSL.scopeQualifier
            val repositoryDefinition = BeanDefinition(
                repositoryScopeQualifier,
                ReaderListsRepository::class,
                null,
                app.lambdas3.LambdaDispatcher2(6),
                Kind.Scoped,
                emptyList(),
            )
            // Both definitions are Kind.Scoped under the same scope qualifier. Each scope instance
            // keeps one repository and one screen host.
            val repositoryFactory = ScopedInstanceFactory(repositoryDefinition)
            // Indexing by primary type is what lets the scope resolve ReaderListsRepository.
            scopeDSL.module.indexPrimaryType(repositoryFactory)
            KoinDefinition(scopeDSL.module, repositoryFactory)
            val screenHostScopeQualifier: Qualifier = scopeDSL.scopeQualifier
            val screenHostDefinition = BeanDefinition(
                screenHostScopeQualifier,
                ReaderListsScreenHost::class,
                null,
                DefinitionDispatcher(7),
                Kind.Scoped,
                emptyList(),
            )
            val screenHostFactory = ScopedInstanceFactory(screenHostDefinition)
            scopeDSL.module.indexPrimaryType(screenHostFactory)
            KoinDefinition(scopeDSL.module, screenHostFactory)
            Unit
        }
        12 -> {
            arg as Boolean
            Unit
        }
        13 -> (arg as SQLiteConnection).let {
            with(PdfBookmarkDao_Impl.Companion) {
                val __sql = "DELETE FROM pdf_bookmark"
                val _stmt: SQLiteStatement = it.prepare(__sql)
                try {
                    // A DELETE with no WHERE clause finishes in one step and clears every row. The
                    // finally block closes the statement even when step throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            Unit
        }
        14 -> (arg as SQLiteConnection).let {
            with(StoryDao_Impl.Companion) {
                val _sql: String = "SELECT * FROM stories"
                val _stmt: SQLiteStatement = it.prepare(_sql)
                try {
                    // The column indexes are looked up before any row is read. A schema without
                    // one of these columns fails here, even when the table is empty.
                    val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
                    val _result: MutableList<StoryEntity> = mutableListOf()
                    // step returns false once the rows run out, so an empty table yields an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: StoryEntity
                        val _tmpId: Int
                        // The id is stored as an integer and read as a Long. toInt keeps only the
                        // low 32 bits, so values outside the Int range wrap.
                        _tmpId = _stmt.getLong(_columnIndexOfStoryId).toInt()
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpPreviewUrl: String?
                        if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null
                        } else {
                            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
                        }
                        _item = StoryEntity(_tmpId, _tmpTitle, _tmpPreviewUrl)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
        15 -> (arg as ReaderSyncTextState).connectedBook
        16 -> {
            arg as Int
            Unit
        }
        else -> {
            arg as String
            // The String argument is not used, and every call returns the same serializer.
            UnknownEditorialBlock.serializer()
        }
    }
}
