/*
 * Maps one input value to a result, with the branch picked by the integer fixed at construction,
 * so one class can serve as many unrelated single-argument lambdas. Each branch first casts its
 * argument to the type it expects and throws ClassCastException if another type arrives. The
 * branches cover animation vector conversion, text deletion commands, saved-state restoring,
 * certificate assembly, simple predicates, SQLite queries and Koin module registration. Branches
 * share no state, so instances can be invoked in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.UnspecifiedAnimationVector2D
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKey
import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import java.math.BigInteger

import app.lambdas3.DefinitionDispatcher13

import okhttp3.tls.internal.der.AlgorithmIdentifier
import okhttp3.tls.internal.der.AttributeTypeAndValue
import okhttp3.tls.internal.der.BitString
import okhttp3.tls.internal.der.Extension
import okhttp3.tls.internal.der.SubjectPublicKeyInfo
import okhttp3.tls.internal.der.TbsCertificate
import okhttp3.tls.internal.der.Validity

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.book.url.generator.BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.LoadingDelegateAdapterItem
import ru.calvovel.android.editorial.detail.domain.models.blocks.book.MoreBookBtnDelegateAdapterItem
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Single-argument function whose behaviour is selected by [a].
 */
class MergedSwitchFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * The selector is read on every call, so the same argument can give different results on
     * instances built with different values.
     */
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                // Integer width and height become float components, so IntSize(100, 40) yields a
                // vector of 100f and 40f.
                val size = o as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            // Halves the float, so 3.0f becomes 1.5f.
            1 -> (o as Float) / 2.0f
            2 -> {
                val preparedSelection = o as TextFieldPreparedSelection
                // The returned index is the start of the code point or emoji just before the
                // selection, or -1 when nothing precedes it.
                val precedingIndex = preparedSelection.getPrecedingCodePointOrEmojiStartIndex()
                if (precedingIndex != -1) {
                    // The length before the cursor is the distance back to that start, so a
                    // selection ending at 10 with a preceding start of 8 deletes 2 characters
                    // before and none after.
                    DeleteSurroundingTextCommand(preparedSelection.selection.end - precedingIndex, 0)
                } else {
                    // A null result means there is nothing before the cursor to delete.
                    null
                }
            }
            3 -> {
                val offset = o as Offset
                // An unspecified offset maps to the shared unspecified vector.
                if (offset.isSpecified) {
                    AnimationVector2D(offset.x, offset.y)
                } else {
                    UnspecifiedAnimationVector2D
                }
            }
            4 -> {
                // The cast is to a nullable type, so a null argument passes and the branch still
                // returns true.
                o as BottomSheetValue?
                true
            }
            5 -> {
                val list = o as List<*>
                // The first list element acts as a flag; only a nonzero flag with a non-null saved
                // value restores a key, so [1, saved] restores and [0, saved] gives the default.
                if ((list[0] as Int) != 0 && list[1] != null) {
                    TwoPaneExpansionStateKeyImpl.saver().restore(list[1]!!)
                } else {
                    PaneExpansionStateKey.Default
                }
            }
            6 -> {
                val list = o as List<*>
                // Elements are read by fixed position, so the list must hold exactly these ten
                // values in this order; issuer and subject names are taken from the second half of
                // a Pair.
                @Suppress("UNCHECKED_CAST")
                TbsCertificate(
                    list[0] as Long,
                    list[1] as BigInteger,
                    list[2] as AlgorithmIdentifier,
                    (list[3] as Pair<*, *>).second as List<List<AttributeTypeAndValue>>,
                    list[4] as Validity,
                    (list[5] as Pair<*, *>).second as List<List<AttributeTypeAndValue>>,
                    list[6] as SubjectPublicKeyInfo,
                    list[7] as BitString?,
                    list[8] as BitString?,
                    list[9] as List<Extension>
                )
            }
            // True only when the status value is exactly 1.
            7 -> (o as BookInfoDomain).completeStatusWithSyncState == 1
            // True only for authors whose type equals 0.
            8 -> (o as Author).type == 0
            9 -> {
                // The cast checks the argument type; the branch itself only returns Unit.
                o as String
                Unit
            }
            10 -> {
                (o as AppNavigator).openRecommendationsBookList()
                Unit
            }
            11 -> {
                val connection = o as SQLiteConnection
                // Removes every row of the table in a single step.
                val statement = connection.prepare("DELETE FROM book_quote")
                try {
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even if stepping throws.
                    statement.close()
                }
                Unit
            }
            12 -> {
                o as String
                Unit
            }
            13 -> {
                val item = o as DelegateAdapterItem
                item is LoadingDelegateAdapterItem || item is MoreBookBtnDelegateAdapterItem
            }
            // Throws unless the argument is a PlayerClickSource, otherwise returns Unit.
            14 -> { o as PlayerClickSource; Unit }
            15 -> {
                val connection = o as SQLiteConnection
                // Only the row whose id is 0 is read, so at most one entity results.
                val statement = connection.prepare("SELECT * FROM read_goal WHERE id = 0")
                try {
                    // Column positions are looked up by name and throw if a column is absent, so a
                    // schema change fails here rather than reading wrong columns.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val readIndex = getColumnIndexOrThrow(statement, "read")
                    val goalToReadIndex = getColumnIndexOrThrow(statement, "goal_to_read")
                    val lastUpdatedDateIndex = getColumnIndexOrThrow(statement, "last_updated_date")
                    // A missing row yields null instead of an entity.
                    if (statement.step()) {
                        // Integer columns are read as Long and narrowed with toInt, so values
                        // above Int range are truncated, while the last updated date stays a Long.
                        SelveNixDbEntity(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(readIndex).toInt(),
                            statement.getLong(goalToReadIndex).toInt(),
                            statement.getLong(lastUpdatedDateIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val connection = o as SQLiteConnection
                // Reads every row with no filter or ordering, so the list follows whatever order
                // SQLite returns.
                val statement = connection.prepare("SELECT * FROM user_local_book_new")
                try {
                    val fileUriIndex = getColumnIndexOrThrow(statement, "file_uri")
                    val userUploadIdIndex = getColumnIndexOrThrow(statement, "user_upload_id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val authorIndex = getColumnIndexOrThrow(statement, "author")
                    val imagePathIndex = getColumnIndexOrThrow(statement, "image_path")
                    val timeFirstUploadIndex = getColumnIndexOrThrow(statement, "time_first_upload")
                    // An empty table gives an empty list, never null.
                    val list = ArrayList<UserLocalBookEntity>()
                    while (statement.step()) {
                        // The file URI and first upload time are read without a null check, while
                        // the other four columns map SQL NULL to a Kotlin null.
                        val fileUri = statement.getText(fileUriIndex)
                        val userUploadId = if (statement.isNull(userUploadIdIndex)) null
                            else statement.getLong(userUploadIdIndex).toInt()
                        val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        val author = if (statement.isNull(authorIndex)) null else statement.getText(authorIndex)
                        val imagePath = if (statement.isNull(imagePathIndex)) null
                            else statement.getText(imagePathIndex)
                        val timeFirstUpload = statement.getLong(timeFirstUploadIndex)
                        list.add(UserLocalBookEntity(fileUri, userUploadId, title, author, imagePath, timeFirstUpload))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            17 -> {
                // Throws unless the argument is an ArtSliderTileItem, otherwise returns Unit.
                o as ArtSliderTileItem
                Unit
            }
            else -> {
                // Any selector outside 0 to 17, negatives included, lands here and treats the
                // argument as a Koin module.
                val module = o as Module
                @Suppress("UNCHECKED_CAST") val resourceDefinition = DefinitionDispatcher13(16) as org.koin.core.definition.Definition<ResourceUrlGenerator>
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Factory
                // Builds a factory definition for ResourceUrlGenerator in the root scope with no
                // qualifier and no secondary types, then indexes it under its primary type so the
                // module can resolve it.
                val factory = FactoryInstanceFactory(                    BeanDefinition<ResourceUrlGenerator>(
                        rootScopeQualifier,
                        ResourceUrlGenerator::class,
                        null,
                        resourceDefinition,
                        kind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                // The cover URL generator is registered the same way, with the same factory kind
                // and root scope, under BookCoverUrlGenerator.
                val coverDefinition = BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val coverRootScopeQualifier = ScopeRegistry.rootScopeQualifier
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition<BookCoverUrlGenerator>(
                            coverRootScopeQualifier,
                            BookCoverUrlGenerator::class,
                            null,
                            coverDefinition,
                            kind,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                // The module is changed in place, so the branch returns Unit rather than a
                // definition.
                Unit
            }
        }
    }
}
