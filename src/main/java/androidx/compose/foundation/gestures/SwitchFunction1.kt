/*
 * Maps an integer index, fixed at construction, to one of nineteen unrelated one-argument actions,
 * so a single class can stand in for many different one-argument function values. invoke casts its
 * untyped argument to the type the chosen branch expects, then either returns a computed value or
 * returns Unit after a side effect. The branches include Koin singleton registrations, a SQLite
 * table delete and restoring a ParagraphStyle from a saved list; some only cast the argument and
 * force a class to load. The file-level suppression lets the code reach members that would
 * otherwise be invisible, such as Module._createdAtStart and NonNullValueClassSaver. Calls share
 * no state beyond the immutable index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.WorkManager

import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import com.vk.id.internal.auth.app.VkAuthProviderInfo

import app.lambdas3.ModuleLambdaDispatcher as RepositoryDefinitions
import app.lambdas3.DiFunctionDispatcher as WorkerDefinitions

import kotlin.reflect.KClass

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.core.db.room.stories.StoryElementsDao_Impl
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.di.designSystemRepository
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
import ru.calvovel.android.feature.pdfreader.di.pdfReaderModule
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteListEntry
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * index selects the branch in invoke; any value outside 0 to 17, including negatives, falls to the
 * final branch, which expects an ArtSliderTileItem.
 */
class SwitchFunction1(@JvmField val index: Int) : Function1<Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(value: Any?): Any? {
    // The argument's type must match the chosen branch, or a ClassCastException is thrown; branch
    // 6 is the only one that does other work, a class load, before its cast.
    return when (index) {
      0 -> {
        // The Offset is only type-checked; the branch returns Unit.
        value as Offset
        // static reads like this one keep the owning class initialized
        Class.forName("androidx.compose.foundation.gestures.DragGestureDetectorKt")
        Unit
      }
      1 -> {
        (value as WindowInsetsHolder).ime
      }
      2 -> {
        // A new registrar is built on every call; a boxed value that is not a Long, for example an
        // Int, fails this cast.
        SelectionRegistrarImpl(value as Long)
      }
      3 -> {
        val module = value as Module
        pdfReaderModule
        // The dispatcher instance for index 2 becomes the definition body; its generic cast is
        // unchecked, so a wrong result type only surfaces when Koin resolves WorkManager.
        val workManagerDefinition = WorkerDefinitions(2)
        val rootScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val orCreateKotlinClass = WorkManager::class
        // This is a singleton in the root scope with no qualifier and no secondary types, so it is
        // found only by WorkManager::class; indexPrimaryType records it in the module before any
        // eager-start handling.
        val factory: SingleInstanceFactory<*> = SingleInstanceFactory(BeanDefinition(rootScopeQualifier,
          orCreateKotlinClass, null, workManagerDefinition as Definition<WorkManager>, kind, list)).also { module.indexPrimaryType(it) }
        // Only modules flagged createdAtStart queue the factory for eager creation; otherwise the
        // singleton is built on first lookup.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        // The KoinDefinition is built and discarded, because registration already happened through
        // indexPrimaryType; the branch returns Unit.
        KoinDefinition(module, factory)
        Unit
      }
      4 -> {
        val module = value as Module
        designSystemRepository
        // Follows the same registration steps as branch 3, but for ResourceRepository, with the
        // index-2 repository dispatcher as the definition body.
        val repositoryDefinition = RepositoryDefinitions(2)
        val rootScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Singleton
        val list = emptyList<KClass<*>>()
        val orCreateKotlinClass = ResourceRepository::class
        val factory: SingleInstanceFactory<*> = SingleInstanceFactory(BeanDefinition(rootScopeQualifier,
          orCreateKotlinClass, null, repositoryDefinition as Definition<ResourceRepository>, kind, list)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        Unit
      }
      5 -> {
        SilentAuthServicesProvider.a(value as VkAuthProviderInfo)
      }
      6 -> {
        Class.forName("androidx.compose.ui.text.SaversKt")
        // The list holds nine saved entries at fixed positions: 0 align, 1 direction, 2 line
        // height, 3 indent, 4 platform style, 5 line-height style, 6 line break, 7 hyphens and 8
        // motion. A shorter list throws IndexOutOfBoundsException.
        val list = value as List<Any?>
        val alignRaw = list[0]
        val alignSaver: Saver<TextAlign, Any> = TextAlign.Saver
        // An entry becomes null when it is null, or when it is false and its saver is not a
        // NonNullValueClassSaver; otherwise the saver restores it. For example, list[0] = null
        // gives a null align.
        val restoredAlign: TextAlign? =
          if (alignRaw == false && alignSaver !is NonNullValueClassSaver<*, *> || alignRaw == null) null
          else alignSaver.restore(alignRaw)
        // Align, direction, line height, line break and hyphens are required, so a null restore
        // throws NullPointerException here and at the other !! lines. Indent, platform style,
        // line-height style and motion may stay null.
        val textAlign = restoredAlign!!
        val directionRaw = list[1]
        val directionSaver: Saver<TextDirection, Any> = TextDirection.Saver
        val restoredDirection: TextDirection? =
          if (directionRaw == false && directionSaver !is NonNullValueClassSaver<*, *> || directionRaw == null) null
          else directionSaver.restore(directionRaw)
        val textDirection = restoredDirection!!
        val lineHeightRaw = list[2]
        val lineHeightSaver: Saver<TextUnit, Any> = TextUnit.Saver
        val restoredLineHeight: TextUnit? =
          if (lineHeightRaw == false && lineHeightSaver !is NonNullValueClassSaver<*, *> || lineHeightRaw == null) null
          else lineHeightSaver.restore(lineHeightRaw)
        val lineHeight = restoredLineHeight!!
        val indentRaw = list[3]
        val indentSaver: Saver<TextIndent, Any> = TextIndent.Saver
        val textIndent: TextIndent? =
          if (indentRaw == false && indentSaver !is NonNullValueClassSaver<*, *> || indentRaw == null) null
          else indentSaver.restore(indentRaw)
        val platformRaw = list[4]
        val platformSaver: Saver<PlatformParagraphStyle, Any> = PlatformParagraphStyle.Saver
        val platformStyle: PlatformParagraphStyle? =
          if (platformRaw == false && platformSaver !is NonNullValueClassSaver<*, *> || platformRaw == null) null
          else platformSaver.restore(platformRaw)
        val lineHeightStyleRaw = list[5]
        val lineHeightStyleSaver: Saver<LineHeightStyle, Any> = LineHeightStyle.Saver
        val lineHeightStyle: LineHeightStyle? =
          if (lineHeightStyleRaw == false && lineHeightStyleSaver !is NonNullValueClassSaver<*, *> || lineHeightStyleRaw == null) null
          else lineHeightStyleSaver.restore(lineHeightStyleRaw)
        val lineBreakRaw = list[6]
        val lineBreakSaver: Saver<LineBreak, Any> = LineBreak.Saver
        val restoredLineBreak: LineBreak? =
          if (lineBreakRaw == false && lineBreakSaver !is NonNullValueClassSaver<*, *> || lineBreakRaw == null) null
          else lineBreakSaver.restore(lineBreakRaw)
        val lineBreak = restoredLineBreak!!
        val hyphensRaw = list[7]
        val hyphensSaver: Saver<Hyphens, Any> = Hyphens.Saver
        val restoredHyphens: Hyphens? =
          if (hyphensRaw == false && hyphensSaver !is NonNullValueClassSaver<*, *> || hyphensRaw == null) null
          else hyphensSaver.restore(hyphensRaw)
        val hyphens = restoredHyphens!!
        val motionRaw = list[8]
        val motionSaver: Saver<TextMotion, Any> = TextMotion.Saver
        val textMotion: TextMotion? =
          if (motionRaw == false && motionSaver !is NonNullValueClassSaver<*, *> || motionRaw == null) null
          else motionSaver.restore(motionRaw)
        // The arguments are positional, so their order must match ParagraphStyle's constructor
        // parameters.
        ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
          hyphens, textMotion)
      }
      7 -> {
        value as SettingsAction
        Class.forName("ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsCompactScreenKt")
        Unit
      }
      8 -> {
        val builder = value as ClassSerialDescriptorBuilder
        // Element order fixes the indices: "type", a string, is element 0, and "value", described
        // by an empty class descriptor named "Any", is element 1.
        builder.element("type",
          StringSerializer.descriptor)
        builder.element("value",
          buildClassSerialDescriptor("Any", *emptyArray<SerialDescriptor>(),
            ))
        Unit
      }
      9 -> {
        // The String is only type-checked; the branch returns Unit.
        value as String
        Unit
      }
      10 -> {
        (value as PersonShortInfo).fullName
      }
      11 -> {
        val navigator = value as AppNavigator
        navigator.startGooglePlayBilling()
        Unit
      }
      // Returns a copy with errorSnackbar cleared; a state that is not Content throws here instead
      // of passing through unchanged.
      12 -> {
        (value as PurchaseCheckoutUiState.Content).copy(
          errorSnackbar = null)
      }
      13 -> {
        val connection = value as SQLiteConnection
        StoryElementsDao_Impl.Companion
        // One statement removes every row of story_elements.
        val statement: SQLiteStatement = connection.prepare("DELETE FROM story_elements")
        // step runs the delete once; close in finally releases the statement even when step
        // throws, and that exception then reaches the caller.
        try {
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      // Returns the negated Int, so 5 gives -5, but Int.MIN_VALUE overflows back to itself:
      // -(-2147483648) is -2147483648.
      14 -> {
        -(value as Int)
      }
      15 -> {
        value as Long
        // The Long is only type-checked before the class load; the branch returns Unit.
        Class.forName("ru.calvovel.android.follows.ui.components.ComposableSingletons\$FollowsContentBlockKt")
        Unit
      }
      16 -> {
        (value as QuoteListEntry).key
      }
      17 -> {
        value as String
        Class.forName("ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchBarKt")
        Unit
      }
      else -> {
        // Reached for every index not listed above; the item is only type-checked.
        value as ArtSliderTileItem
        Unit
      }
    }
  }
}
