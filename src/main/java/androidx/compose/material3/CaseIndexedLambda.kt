package androidx.compose.material3

import org.koin.core.definition.Definition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.MergedLambdaFunction1
import androidx.compose.foundation.text.input.internal.SharedIndexFunction1
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.onClose
import ru.calvovel.android.attachmail.AttachUserMailEffectHandler
import ru.calvovel.android.attachmail.AttachUserMailEffectHandlerImpl
import ru.calvovel.android.attachmail.AttachUserMailReducer
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.AttachUserMailStateHandlerImpl
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x1
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x2
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x3
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x2
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x1
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x2
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x3
import ru.calvovel.android.attachmail.presentation.AttachMailInputCodeViewModel
import ru.calvovel.android.attachmail.presentation.add.AddMailViewModel
import ru.calvovel.android.attachmail.presentation.confirm.ConfirmMailViewModel
import ru.calvovel.android.attachmail.presentation.edit.EditMailViewModel
import ru.calvovel.android.attachmail.scenario.ValidateMailScenario
import ru.calvovel.android.attachmail.utils.AttachMailStateHandlerLogger
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.solnovio.data.ChosenChapterRepositoryImpl
import ru.calvovel.android.solnovio.di.SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.solnovio.di.SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.solnovio.di.SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.solnovio.di.SolnoVioModuleSolnoVioModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.solnovio.domain.ChosenChapterRepository
import ru.calvovel.android.solnovio.domain.RemoveChosenChapterIdUseCase
import ru.calvovel.android.solnovio.domain.SubscribeToChosenChapterIdUseCase
import ru.calvovel.android.solnovio.domain.UpdateChosenChapterIdUseCase
import ru.calvovel.android.solnovio.ui.SolnoVioViewModel
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterViewModel
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.playerx.ui.player.compose.components.nextSpeedStep
import app.di.definitions2.LastLoginLambda
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

// One Function1 shared by several lambdas; caseIndex selects the body to run.
class CaseIndexedLambda(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on caseIndex; the argument's type depends on the case, and a wrong type throws
     * ClassCastException at the cast. Any index not matched below falls through to the String
     * case.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast is the only work done here, so a PlacementScope argument places nothing
                // and yields Unit.
                val p1 = p1 as Placeable.PlacementScope
                Unit
            }
            1 -> {
                val p1 = p1 as Module
                p1.apply {
                    // Registered as a single, so one ChosenChapterRepositoryImpl is shared, and
                    // the bind lets callers resolve it through the ChosenChapterRepository
                    // interface as well.
                    single<ChosenChapterRepositoryImpl>(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedSingleOfDefaultClosure0x1())
                        .onOptions(null)
                        .bind(ChosenChapterRepository::class)
                    // The use cases are factories, so each injection gets a new instance; any
                    // state they share lives in the single repository above.
                    factory<SubscribeToChosenChapterIdUseCase>(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x1())
                        .onOptions(null)
                    factory<UpdateChosenChapterIdUseCase>(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x2())
                        .onOptions(null)
                    factory<RemoveChosenChapterIdUseCase>(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x3())
                        .onOptions(null)
                    factory<SolnoVioViewModel>(definition = DefinitionOrContentLambda(2) as Definition<SolnoVioViewModel>)
                    factory<ChooseChapterViewModel>(definition = LastLoginLambda(1) as Definition<ChooseChapterViewModel>)
                }
                Unit
            }
            2 -> {
                val p1 = p1 as AnimatedContentTransitionScope<*>
                // Old and new content fade out and in at the same time instead of one after the
                // other.
                fadeIn().togetherWith(fadeOut())
            }
            3 -> {
                val p1 = p1 as ScopeDSL
                p1.apply {
                    // StateHandlerScope is scoped, so one instance lives for each scope, and the
                    // onClose callback runs when that scope is closed.
                    scoped<StateHandlerScope>(definition = LastLoginLambda(3) as Definition<StateHandlerScope>)
                        .onClose(MergedLambdaFunction1(5) as (StateHandlerScope?) -> Unit)
                    // Scoped rather than factory, so everything in the same scope shares one state
                    // handler; the bind makes it resolvable as AttachUserMailStateHandler.
                    scoped<AttachUserMailStateHandlerImpl>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x1())
                        .onOptions(null)
                        .binds(arrayOf(AttachUserMailStateHandler::class))
                    // The logger is bound as StateHandlerLogger, so a lookup by that interface
                    // inside this scope gets this implementation.
                    scoped<AttachMailStateHandlerLogger>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x2())
                        .onOptions(null)
                        .bind(StateHandlerLogger::class)
                    factory<AttachUserMailEffectHandlerImpl>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x1())
                        .onOptions(null)
                        .binds(arrayOf(AttachUserMailEffectHandler::class))
                    factory<AttachUserMailReducer>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x2())
                        .onOptions(null)
                    factory<ValidateMailScenario>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x3())
                        .onOptions(null)
                    // Unlike the view models after it, this one takes no onOptions or bind, so it
                    // is found only by its concrete type.
                    factory<AddMailViewModel> { params -> AddMailViewModel(get(), get(), get(), get(), get(), get(), params.get(), get()) }
                    factory<EditMailViewModel>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x1())
                        .onOptions(null)
                    factory<ConfirmMailViewModel>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x2())
                        .onOptions(null)
                    // The bind lets code that asks for InputCodeViewModel in this scope receive
                    // the attach-mail variant.
                    factory<AttachMailInputCodeViewModel>(definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x3())
                        .onOptions(null)
                        .bind(InputCodeViewModel::class)
                }
                Unit
            }
            4 -> {
                val p1 = p1 as SQLiteConnection
                // Deletes every row, since there is no WHERE clause. A single step is enough
                // because DELETE returns no rows.
                val _stmt = p1.prepare("DELETE FROM downloaded_book")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            5 -> {
                val p1 = p1 as JsonBuilder
                p1.apply {
                    // Lets decoding skip JSON fields that have no matching property, rather than
                    // throwing.
                    ignoreUnknownKeys = true
                }
                Unit
            }
            6 -> {
                val p1 = p1 as SQLiteConnection
                // Only root genres are returned. The result is empty, not null, when no row has
                // is_root=1.
                val _stmt = p1.prepare("SELECT * FROM genre where is_root=1")
                try {
                    // Column indexes are looked up once before the loop. A missing column throws
                    // before any row is read.
                    val _columnIndexOfLocalId = getColumnIndexOrThrow(_stmt, "local_id")
                    val _columnIndexOfGenreId = getColumnIndexOrThrow(_stmt, "genre_id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfIsRoot = getColumnIndexOrThrow(_stmt, "is_root")
                    val _columnIndexOfHasChildren = getColumnIndexOrThrow(_stmt, "has_children")
                    val _columnIndexOfCoverUrl = getColumnIndexOrThrow(_stmt, "cover_url")
                    val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                    val _result: MutableList<GenreEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: GenreEntity
                        val _tmpLocalId: Int
                        // Stored as Long and cut to Int with toInt, so values outside the Int
                        // range wrap instead of failing.
                        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
                        val _tmpGenreId: Int
                        _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpIsRoot: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so any nonzero integer counts as true: 1
                        // gives true and 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfIsRoot).toInt()
                        _tmpIsRoot = _tmp != 0
                        val _tmpHasChildren: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfHasChildren).toInt()
                        _tmpHasChildren = _tmp_1 != 0
                        val _tmpCoverUrl: String?
                        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        _item = GenreEntity(_tmpLocalId,_tmpGenreId,_tmpName,_tmpIsRoot,_tmpHasChildren,_tmpCoverUrl,_tmpUrl)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                val p1 = p1 as Float
                // Maps the current playback speed to the next step, as defined by nextSpeedStep.
                p1.nextSpeedStep()
            }
            8 -> {
                val p1 = p1 as SearchHit
                Unit
            }
            9 -> {
                val p1 = p1 as GraphicsLayerScope
                p1.apply {
                    // Shrinks the layer to 80% and moves it 100px right and 100px up, since a
                    // negative translationY moves it upward.
                    scaleX = 0.8f
                    scaleY = 0.8f
                    translationX = 100f
                    translationY = -100f
                }
                Unit
            }
            10 -> {
                val p1 = p1 as Module
                p1.apply {
                    // Declares the scope named "Auth_scope"; its definitions come from the SharedIndexFunction1(7)
                    // lambda.
                    scope(named("Auth_scope")) { SharedIndexFunction1(7)(this) }
                }
                Unit
            }

            else -> {
                val p1 = p1 as String
                Unit
            }
        }
    }
}
