/*
 * Implements one single-argument function whose behavior is fixed by arity at construction, so
 * each instance acts as exactly one of several unrelated callbacks. Each branch casts the argument
 * to the type it expects, so passing the wrong type for an arity throws ClassCastException. The
 * branches cover text editing, semantics, animation, a SQLite count query, restoring a saved link
 * annotation, JSON settings, and Koin module and scope registrations. Every arity not matched by 0
 * through 10, negative ones included, reaches the final scope-registration branch. Calls keep no
 * state of their own between invocations.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.j
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl

import com.vk.id.internal.auth.AuthActivity

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.domain.GetActualBookmarkAndBookPositionAndBookQuoteFromLocalStorageScenario
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.domain.UpdateBookmarkListAndBookPositionAndBookQuoteLocalSyncedStatusScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.generators.BookUrlGenerator
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.sync.wrapper.TextBookLauncherWrapperImpl
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListForComposeViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.SendEventForIsAppBarExpandedStateUseCase
import ru.calvovel.android.ui.fragments.booklists.filters.UpdateBooksCountStateUseCase

import definitions.LauncherDefinitions
import definitions.ScenarioDefinitions
import definitions.ServiceDefinitions
import definitions.SingleDefinitions
import scopes.ComposeViewModelDefinitions
import scopes.CountUseCaseDefinitions
import scopes.EventUseCaseDefinitions
import scopes.FilterViewModelDefinitions
import scopes.ViewModelDefinitions

import kotlinx.serialization.json.JsonBuilder

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

/**
 * One function object standing for several unrelated lambdas; [arity] selects which one runs.
 */
class SwitchedFunction1(val arity: Int) : (Any?) -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(p1: Any?): Any? = when (arity) {
        // Builds a command that deletes from the selection end to the end of its line. With
        // selection end 4 and line end 10, it deletes 0 characters before the cursor and 6 after.
        // A null line end yields null instead of a command.
        0 -> (p1 as TextFieldPreparedSelection)
            .getLineEndByOffset()
            ?.let {
                DeleteSurroundingTextCommand(
                    0,
                    it - (p1 as TextFieldPreparedSelection).selection.end
                )
            }

        // Marks the node as a semantics container; because the last expression is an assignment,
        // the branch returns Unit.
        1 -> (p1 as SemanticsPropertyReceiver)
            .let { receiver -> receiver.isContainer = true }
        // Ignores its argument and returns a fade-in transition that lasts 700 ms and starts with
        // no delay.
        2 -> fadeIn(
            animationSpec = tween(
                durationMillis = 700,
                delayMillis = 0
            )
        )

        // Counts work rows whose content URI trigger column is non-empty and whose state is
        // outside the listed set.
        3 -> (p1 as SQLiteConnection).prepare(
            "Select COUNT(*)" +
                " FROM workspec" +
                " WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
        ).let {
            WorkSpecDao_Impl.Companion
            try {
                // A query that produces no row gives 0; otherwise the first column of the row is
                // read as a Long and narrowed to Int.
                if (it.step())
                    it.getLong(0).toInt()
                else 0
            } finally {
                // The finally block closes the statement even when stepping or reading throws.
                it.close()
            }
        }

        4 -> AuthActivity.c(p1 as Throwable)
        // Restores a clickable link from a saved list whose first element is the tag and whose
        // second holds the saved styles. A null tag throws NullPointerException, and the restored
        // link never has an interaction listener.
        5 -> (p1 as List<Any?>).let {
            val stylesValue = it[0 + 1]
            LinkAnnotation.Clickable(
                tag = (it[0 + 0] as String?)!!,
                // A saved false means no styles, unless the saver itself handles value classes
                styles = if (stylesValue == false && j !is NonNullValueClassSaver<*, *> || stylesValue == null) null
                else j.restore(stylesValue),
                linkInteractionListener = null
            )
        }

        // Registers reader and book-sync dependencies. The launcher wrapper, the books service and
        // the e-book launcher are singletons, and the wrapper can also be resolved as
        // TextBookLauncherWrapper. The scenarios and use cases are factories, so each request
        // creates a new instance.
        6 -> (p1 as Module).let { module ->
            module.single<TextBookLauncherWrapperImpl>(definition = SingleDefinitions(7) as Definition<TextBookLauncherWrapperImpl>) bind TextBookLauncherWrapper::class
            module.single<BooksService>(definition = ServiceDefinitions(6) as Definition<BooksService>)
            module.factory<GetTalleZaScenario>(definition = ScenarioDefinitions(8) as Definition<GetTalleZaScenario>)
            module.single<EBookLauncher>(definition = LauncherDefinitions(7) as Definition<EBookLauncher>)
            module.factoryOf(::UpdateBookmarkListAndBookPositionAndBookQuoteLocalSyncedStatusScenario)
            module.factoryOf(::GetActualBookmarkAndBookPositionAndBookQuoteFromLocalStorageScenario)
            module.factoryOf(::OpenPdfScenario)
            module.factoryOf(::SetBookClosedUseCase)
            Unit
        }

        // Registers downloader dependencies. Only the download manager and LtBookUrlGenerator are
        // singletons; the other entries are built again each time they are resolved.
        7 -> (p1 as Module).let { module ->
            module.single<LTBookDownloadManager>(definition = SingleDefinitions(8) as Definition<LTBookDownloadManager>)
            module.factoryOf(::CancelDownloadUseCase)
            module.singleOf(::LtBookUrlGenerator)
            module.factoryOf(::BookUrlGenerator)
            module.factoryOf(::GetCorrespondingPdfArtFilesScenario)
            module.factoryOf(::GetCorrectFileNameScenario)
            module.factoryOf(::GetDownloadPdfFileNameScenario)
            Unit
        }

        8 -> (p1 as RegularOfferItem).let { }

        // Negates the index, so 3 becomes -3. Int.MIN_VALUE stays unchanged because its negation
        // overflows.
        9 -> (p1 as Int).let { index ->
            index.unaryMinus()
        }

        // Configures the JSON builder so unknown keys in input are skipped instead of failing the
        // decode. It also leaves null properties out of the encoded output.
        10 -> (p1 as JsonBuilder).run {
            ignoreUnknownKeys = true
            explicitNulls = false
        }

        else -> (p1 as ScopeDSL).let { scopeDef ->
            scopeDef.factory<BooksListFoundationViewModel>(definition = ViewModelDefinitions(21) as Definition<BooksListFoundationViewModel>)
            // Registers book-list view models and their use cases as scoped factories, so each
            // resolution within the scope gets a new instance.
            scopeDef.factory<SendEventForIsAppBarExpandedStateUseCase>(definition = EventUseCaseDefinitions(18) as Definition<SendEventForIsAppBarExpandedStateUseCase>)
            scopeDef.factory<UpdateBooksCountStateUseCase>(definition = CountUseCaseDefinitions(19) as Definition<UpdateBooksCountStateUseCase>)
            scopeDef.factory<FilterableBooksListViewModel>(definition = FilterViewModelDefinitions(16) as Definition<FilterableBooksListViewModel>)
            scopeDef.factory<FilterableBooksListForComposeViewModel>(definition = ComposeViewModelDefinitions(18) as Definition<FilterableBooksListForComposeViewModel>)
            // Returning Unit makes the branch's result explicit instead of the value of the last
            // factory call.
            Unit
        }
    }
}
