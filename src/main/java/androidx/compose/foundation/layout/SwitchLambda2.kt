/*
 * One Function1 stands in for many small, unrelated lambdas, and the id given at construction
 * picks which body runs. Each branch casts p1 to the type that branch expects, so a caller must
 * pass the matching argument for its id or a ClassCastException follows. Some branches return a
 * value: a getter, a predicate, or rows read from a query. Others act on a receiver, such as Koin
 * module or scope definitions, a JSON builder, semantics or keyframes, and return Unit.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package androidx.compose.foundation.layout

import android.text.TextUtils
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.UrlAnnotation
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.json.JsonBuilder
import app.lambdas3.PaymentScopeDefinition as LambdaFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.audioserialupsell.domain.GetAudioSerialEpisodeUpsellOfferScenario
import ru.calvovel.android.audioserialupsell.domain.IsChapterActiveInPlayerScenario
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.customdebug.navigation.DebugNavigator
import ru.calvovel.android.customdebug.navigation.DebugNavigatorImpl
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.ads.AdsController

/**
 * id is fixed for the instance; ids 0 through 16 have their own branch and any other value runs
 * the else branch.
 */
internal class SwitchLambda2(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            // Returns the holder's mandatory system gesture insets.
            val insets = p1 as WindowInsetsHolder
            insets.mandatorySystemGestures
        }
        // Ignores its argument and always returns true.
        1 -> {
            true
        }
        2 -> {
            // Marks the semantics node as a traversal group.
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.isTraversalGroup = true
            Unit
        }
        3 -> {
            // An unchecked generic cast; only the outer type is checked at runtime.
            val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
            with(keyframes) {
                // Each keyframe time below is a share of this 6000 ms total, computed in integer
                // milliseconds.
                durationMillis = 6_000
                // The at calls register keyframes as a side effect; the vals only hold the
                // entries. This one sets 90f at (6000*5)/100 = 300 ms, and the using easing
                // applies to the segment starting here.
                val linear = 90f at (durationMillis * 5) / 100 using MotionTokens.EasingEmphasizedDecelerateCubicBezier
                val linear2 = 90f at (durationMillis * 25) / 100
                // 30% is 1800 ms; the angle holds at 90f from 300 to 1500 ms and then moves to
                // 180f.
                val linear3 = 180f at (durationMillis * 30) / 100
                val linear4 = 180f at (durationMillis * 50) / 100
                val linear5 = 270f at (durationMillis * 55) / 100
                val linear6 = 270f at (durationMillis * 75) / 100
                // 80% is 4800 ms; the value reaches 360f there and stays at 360f until 6000 ms.
                val linear7 = 360f at (durationMillis * 80) / 100
                val linear8 = 360f at durationMillis
            }
        }
        4 -> {
            // The cast is the only check made; any SwipeToDismissBoxValue yields true.
            val value = p1 as SwipeToDismissBoxValue
            true
        }
        5 -> {
            val module = p1 as Module
            // The factory builds a new DebugNavigatorImpl on each request, and bind lets it also
            // be resolved as DebugNavigator.
            module.factoryOf(::DebugNavigatorImpl) bind DebugNavigator::class
            Unit
        }
        6 -> {
            // A null string throws at the !! below.
            val it = p1 as String?
            UrlAnnotation(it!!)
        }
        7 -> {
            // Returns the Int unchanged.
            val it = p1 as Int
            it
        }
        8 -> {
            val module = p1 as Module
            // Constructor-based factories for both scenarios.
            module.factoryOf(::IsChapterActiveInPlayerScenario)
            module.factoryOf(::GetAudioSerialEpisodeUpsellOfferScenario)
            // The view model's definition is built by LambdaFactory with 7 and cast to a Koin
            // Definition.
            module.factory(definition = LambdaFactory(7) as Definition<AudioSerialEpisodeUpsellViewModel>)
            Unit
        }
        9 -> {
            val builder = p1 as JsonBuilder
            // Decoding skips JSON keys that have no matching property instead of failing.
            builder.ignoreUnknownKeys = true
            Unit
        }
        10 -> {
            val receiver = p1 as PersonShortInfo
            // Returns the person's fullName.
            receiver.fullName
        }
        11 -> {
            val _connection = p1 as SQLiteConnection
            // Selects only the rows whose is_reviewed column equals 1.
            val _stmt = _connection.prepare("SELECT * FROM story_elements WHERE is_reviewed = 1")
            // The finally closes the statement even if a column lookup or a row mapping throws.
            try {
                // Column positions are looked up by name once, before any rows are read; a missing
                // column throws here.
                val _cursorIndexOfStoryElementId = getColumnIndexOrThrow(_stmt, "story_element_id")
                val _cursorIndexOfStoryId = getColumnIndexOrThrow(_stmt, "story_id")
                val _cursorIndexOfStoryType = getColumnIndexOrThrow(_stmt, "story_type")
                val _cursorIndexOfStoryItemType = getColumnIndexOrThrow(_stmt, "story_item_type")
                val _cursorIndexOfStoryDeepLink = getColumnIndexOrThrow(_stmt, "story_deep_link")
                val _cursorIndexOfBackgroundUrl = getColumnIndexOrThrow(_stmt, "background_url")
                val _cursorIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _cursorIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                val _cursorIndexOfIsReviewed = getColumnIndexOrThrow(_stmt, "is_reviewed")
                val _result = ArrayList<StoryElementEntity>()
                // step moves to the next row and returns false after the last one.
                while (_stmt.step()) {
                    val _item: StoryElementEntity
                    val _tmpStoryElementId: Int
                    // Columns read without a null check go through getLong and toInt; a value
                    // outside the Int range keeps only its low 32 bits.
                    _tmpStoryElementId = _stmt.getLong(_cursorIndexOfStoryElementId).toInt()
                    val _tmpStoryId: Int?
                    if (_stmt.isNull(_cursorIndexOfStoryId)) {
                        _tmpStoryId = null
                    } else {
                        _tmpStoryId = _stmt.getLong(_cursorIndexOfStoryId).toInt()
                    }
                    val _tmpStoryType: String?
                    if (_stmt.isNull(_cursorIndexOfStoryType)) {
                        _tmpStoryType = null
                    } else {
                        _tmpStoryType = _stmt.getText(_cursorIndexOfStoryType)
                    }
                    val _tmpStoryItemType: String?
                    if (_stmt.isNull(_cursorIndexOfStoryItemType)) {
                        _tmpStoryItemType = null
                    } else {
                        _tmpStoryItemType = _stmt.getText(_cursorIndexOfStoryItemType)
                    }
                    val _tmpStoryDeepLink: String?
                    if (_stmt.isNull(_cursorIndexOfStoryDeepLink)) {
                        _tmpStoryDeepLink = null
                    } else {
                        _tmpStoryDeepLink = _stmt.getText(_cursorIndexOfStoryDeepLink)
                    }
                    val _tmpBackgroundUrl: String?
                    if (_stmt.isNull(_cursorIndexOfBackgroundUrl)) {
                        _tmpBackgroundUrl = null
                    } else {
                        _tmpBackgroundUrl = _stmt.getText(_cursorIndexOfBackgroundUrl)
                    }
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpTitle: String?
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                    }
                    val _tmpText: String?
                    if (_stmt.isNull(_cursorIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_cursorIndexOfText)
                    }
                    val _tmpIsReviewed: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfIsReviewed).toInt()
                    // Any nonzero stored value counts as true.
                    _tmpIsReviewed = _tmp != 0
                    _item = StoryElementEntity(_tmpStoryElementId,_tmpStoryId,_tmpStoryType,_tmpStoryItemType,_tmpStoryDeepLink,_tmpBackgroundUrl,_tmpDuration,_tmpTitle,_tmpText,_tmpIsReviewed)
                    _result.add(_item)
                }
                // An empty list is returned when no rows match.
                _result
            } finally {
                _stmt.close()
            }
        }
        12 -> {
            // Only the cast happens; the branch returns Unit.
            val data = p1 as FollowContentItem.ContentData
            Unit
        }
        13 -> {
            val fontPickerAction = p1 as FontPickerAction
            Unit
        }
        14 -> {
            val receiver = p1 as ReaderSyncTextState
            // Returns the state's goToPlayerState.
            receiver.goToPlayerState
        }
        15 -> {
            val it = (p1 as ReaderSelectionNote)
            // TextUtils.isEmpty treats null as empty, so this is true only for a note with at
            // least one character.
            !TextUtils.isEmpty(it.getmSelectionNote())
        }
        16 -> {
            val action = p1 as SoftHardUpdateActionDomain
            Unit
        }
        else -> {
            // A scoped definition for AdsController, built by LambdaFactory with 16, so one
            // instance is kept per scope.
            val dsl = p1 as ScopeDSL
            dsl.scoped(definition = LambdaFactory(16) as Definition<AdsController>)
            Unit
        }
    }
}
