// Koin's @PublishedApi internal members (indexPrimaryType, rootScopeQualifier, ...) are called directly below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.ScopeDSL
import androidx.compose.animation.core.SwitchFunction1
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1 as SequenceFactoryOfDefinition
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1 as SequenceSingleOfDefinition
import ru.calvovel.android.sequence.domain.usecase.GetParentSequenceNameUseCase
import ru.calvovel.android.sequence.ui.sequence.SequenceBelveToGraph

/**
 * Each arity value selects one unrelated behaviour. The argument is cast to the type that branch
 * expects, so a mismatched argument throws ClassCastException. Every branch returns Unit except
 * the fallback, which returns a list of rows.
 */
public class MultiActionLambda(public val arity: Int) : Function1<Any?, Any> {
    override operator fun invoke(p1: Any?): Any {
        val it: Any
        when (this.arity) {
            // Arity 0 only checks the receiver type and sets no semantics.
            0 -> {
                val `$this$semantics` = p1 as SemanticsPropertyReceiver
                it = Unit
            }

            1 -> {
                val `$this$semantics` = p1 as SemanticsPropertyReceiver
                // Marks the node as a traversal group.
                `$this$semantics`.isTraversalGroup = true
                it = Unit
            }

            2 -> {
                // Arity 2 accepts a text layout result and ignores it.
                val `$this$Text` = p1 as TextLayoutResult
                it = Unit
            }

            3 -> {
                // Arity 3 registers dependency definitions into a Koin module.
                val `$this$lazyModule` = p1 as Module

                // Singleton navigation graph, also bound as a feature graph
                val singleDefinition = SequenceSingleOfDefinition()
                // A singleton definition in the root scope, indexed under its primary type so that
                // it resolves by class.
                val singleFactory = SingleInstanceFactory(
                    BeanDefinition<SequenceBelveToGraph>(
                        ScopeRegistry.rootScopeQualifier,
                        SequenceBelveToGraph::class,
                        null,
                        singleDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> `$this$lazyModule`.indexPrimaryType(instanceFactory) }
                // When the module is flagged for creation at start, the singleton is queued to be
                // built eagerly rather than on first request.
                if (`$this$lazyModule`._createdAtStart) {
                    `$this$lazyModule`.prepareForCreationAtStart(singleFactory)
                }
                // The same singleton instance is resolvable both as its own class and as a
                // FeatureBelveToGraph.
                KoinDefinition(`$this$lazyModule`, singleFactory).onOptions(null)
                    .bind(FeatureBelveToGraph::class)

                // Factory for the parent sequence name use case
                val factoryDefinition = SequenceFactoryOfDefinition()
                // The factory kind produces a new use case instance on every resolution.
                val factory = FactoryInstanceFactory(
                    BeanDefinition<GetParentSequenceNameUseCase>(
                        ScopeRegistry.rootScopeQualifier,
                        GetParentSequenceNameUseCase::class,
                        null,
                        factoryDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { instanceFactory -> `$this$lazyModule`.indexPrimaryType(instanceFactory) }
                // Applies no extra options, and the definition is not bound to any secondary type.
                KoinDefinition(`$this$lazyModule`, factory).onOptions(null)

                // Declares a scope qualified by the name "sequence_page", whose contents come from
                // the given scope DSL lambda.
                `$this$lazyModule`.scope(named("sequence_page"), SwitchFunction1(8) as ScopeDSL.() -> Unit)

                it = Unit
            }

            4 -> {
                val `$this$graphicsLayer` = p1 as GraphicsLayerScope
                // Applies a blur with a radius of 25 on both axes to the layer.
                `$this$graphicsLayer`.renderEffect = BlurEffect(25.0f, 25.0f)
                it = Unit
            }

            5 -> {
                val `_connection` = p1 as SQLiteConnection
                // Deletes every row of read_report in one step. The finally block closes the
                // statement even if the step throws.
                val statement = `_connection`.prepare("DELETE FROM read_report")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                it = Unit
            }

            6 -> {
                // Arity 6 only checks the argument type.
                p1 as AudioBookmarkDomain
                it = Unit
            }

            else -> {
                // Any arity outside 0 to 6, including negative values, reads every book_shelf row.
                val `_connection` = p1 as SQLiteConnection
                val statement = `_connection`.prepare("SELECT * FROM book_shelf")
                it = try {
                    // Column positions are looked up by name once, before iteration, and a missing
                    // column throws.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val shelfIdIndex = getColumnIndexOrThrow(statement, "shelf_id")
                    val booksCountIndex = getColumnIndexOrThrow(statement, "books_count")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val list = ArrayList<BookShelfEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // A null shelf_id stays null. Otherwise the stored long is narrowed with
                        // toInt, which keeps only its low 32 bits.
                        val shelfId: Int? =
                            if (statement.isNull(shelfIdIndex)) null else statement.getLong(shelfIdIndex).toInt()
                        val booksCount = statement.getLong(booksCountIndex)
                        // A null title is kept as null rather than an empty string.
                        val title: String? =
                            if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        list.add(BookShelfEntity(id, shelfId, booksCount, title))
                    }
                    // When the table has no rows, the result is an empty list.
                    list
                } finally {
                    statement.close()
                }
            }
        }
        return it
    }
}
