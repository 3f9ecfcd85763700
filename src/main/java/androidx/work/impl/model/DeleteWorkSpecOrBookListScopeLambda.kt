/*
 * Runs one of two unrelated jobs chosen by the integer a, casting the untyped input to match. With
 * 0, the input must be a SQLite connection, and the workspec row whose id equals b is deleted.
 * With any other value, the input must be a Koin Module. It then registers the book list
 * definitions in a scope tied to BelverexBookListFragment and declares a second scope qualified by
 * named(b). Both branches return Unit.
 */
package androidx.work.impl.model

import app.di.typed
import org.koin.core.definition.Definition

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.foundation.text.input.internal.SharedIndexFunction1
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.jj_2
import androidx.sqlite.SQLiteConnection
import app.di.definitions2.DefinitionDispatcher
import app.di.dispatch.SwitchingLambda as DispatchingFunction2
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import ru.calvovel.android.abonementexclusives.presentation.BelverexBookListFragment
import ru.calvovel.android.abonementexclusives.presentation.BelverexBookListViewModel
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import app.di.asDefinition

/**
 * [a] selects the action: 0 deletes work spec [b], anything else declares the
 * belverex book list scope in a Koin module, plus a scope named [b].
 */
class DeleteWorkSpecOrBookListScopeLambda(
    @JvmField val b: String,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    /**
     * The casts are unchecked against a, so passing a Module when a is 0, or a connection
     * otherwise, throws ClassCastException before any work is done.
     */
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val _connection = input as SQLiteConnection
                // use closes the prepared statement even if binding or stepping throws;
                // placeholder indices start at 1, so the single id parameter is bound at index 1.
                _connection.prepare("DELETE FROM workspec WHERE id=?").use { _stmt ->
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, b)
                    // A DELETE returns no rows, so the Boolean from step is ignored; if no row has
                    // id b, nothing changes and no error is raised.
                    _stmt.step()
                }
                Unit
            }
            else -> {
                val module = input as Module
                // These definitions resolve only inside a scope tied to BelverexBookListFragment.
                module.scope<BelverexBookListFragment> {
                    // factory builds a new view model on every request within the scope, whereas
                    // the scoped entries below are created once per scope instance and then
                    // shared.
                    factory<BelverexBookListViewModel>(definition = WindowInsetsBottomCaseFunction2(3).typed())
                    // factoryOf calls the constructor reference and resolves each constructor
                    // parameter from the same scope or module.
                    factoryOf(::LoadArtListByUrlDataScenario)
                    factoryOf(::LoadArtListByUrlUseCase)
                    scoped<LoadMoreArtListByUrlUseCase>(definition = jj_2(3).typed())
                    // The cast to Definition is unchecked because generic types are erased, so a
                    // definition that produces a different type fails only when its result is
                    // used.
                    scoped<RefreshArtListByUrlUseCase>(definition = DispatchingFunction2(2) as Definition<RefreshArtListByUrlUseCase>)
                    scoped<RefreshCurrentPageArtListFromCacheUseCase>(definition = app.di.dispatch.DispatchingFunction2(3) as Definition<RefreshCurrentPageArtListFromCacheUseCase>)
                    scoped<SubscribeBooksArtListUseCase>(definition = StatelessSwitchFunction2(4).typed())
                    scoped<SubscribeStateArtListUseCase>(definition = SelectorSwitchFunction2(3).typed())
                    scoped<HasMoreArtListByUrlUseCase>(definition = DefinitionDispatcher(2) as Definition<HasMoreArtListByUrlUseCase>)
                    // bind lets consumers ask for the repository interface and receive the same
                    // scoped implementation instance.
                    scopedOf(::ArtListPaginationFoundationRepositoryImpl) bind ArtListPaginationFoundationRepository::class
                }
                // A separate scope looked up by the qualifier named(b); its definitions come from
                // SharedIndexFunction1(1).
                module.scope(named(b), SharedIndexFunction1(1).typed())
                // Returning Unit gives the Module branch the same result as the delete branch.
                Unit
            }
        }
    }
}
