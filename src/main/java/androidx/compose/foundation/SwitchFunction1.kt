/*
 * Seventeen one-argument lambdas with no captured state sit behind one Function1 and are chosen by
 * caseId; any number not matched explicitly adds the timer module's definitions to the given
 * module. Each case casts its argument to the type its call site passes, so an argument of another
 * type throws ClassCastException. The cases cover drawing, insets, semantics, SQL statements,
 * dependency-injection module setup and copying UI state.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteStatement
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.withLoading
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.customdebug.presentation.design.system.attribute.AttrDesignFragmentViewModelImpl
import ru.calvovel.android.network.base.data.CertificateRepositoryImpl
import ru.calvovel.android.network.base.domain.CertificateRepository
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase
import ru.calvovel.android.network.base.domain.UpdateCertificateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.di.timerModule

/**
 * Several one-argument lambdas without captured values sharing one class; [caseId]
 * selects the lambda.
 */
class SwitchFunction1(val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? =
        when (caseId) {
            0 -> {
                (obj as ContentDrawScope).drawContent()
                Unit
            }
            // Returns the holder's safe-gesture insets.
            1 -> (obj as WindowInsetsHolder).safeGestures
            // Cases 2, 3, 8, 11, 12 and 13 only check the argument's type and return Unit.
            2 -> {
                obj as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                obj as SemanticsPropertyReceiver
                Unit
            }
            // The statement is run and the first column of its first row is returned as a String.
            4 -> (obj as SupportSQLiteStatement).simpleQueryForString()
            5 -> {
                val module = obj as Module
                // As a factory, each request builds a new view model, with its one dependency
                // resolved from the container.
                module.factory { AttrDesignFragmentViewModelImpl(get()) }
                Unit
            }
            6 -> {
                val statement = (obj as SQLiteConnection).prepare("SELECT COUNT(id) FROM litres_analytic")
                // step() is true when a row exists; with no row the count falls back to 0. The
                // finally block closes the statement even if stepping throws.
                try {
                    if (statement.step()) statement.getLong(0) else 0L
                } finally {
                    statement.close()
                }
            }
            7 -> {
                // Only checks that the argument is the zip entry type and throws otherwise; every
                // entry that passes yields true.
                Class.forName("okio.internal.ZipEntry").cast(obj)
                true
            }
            8 -> {
                obj as MoreInfoClickable
                Unit
            }
            9 -> {
                val content = obj as PurchaseCheckoutUiState.Content
                // Returns a copy whose pay button is in its loading state; all other fields stay
                // as they were.
                content.copy(payButton = content.payButton.withLoading(true))
            }
            10 -> {
                val statement = (obj as SQLiteConnection).prepare("DELETE FROM stories")
                try {
                    // A single step runs the delete, and its Boolean result is discarded.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            11 -> {
                obj as PlayerClickSource
                Unit
            }
            12 -> {
                obj as DrawScope
                Unit
            }
            13 -> {
                obj as Banner
                Unit
            }
            14 -> {
                obj as Context
                // The context is unused, and the result is always an empty list.
                emptyList<Any>()
            }
            15 -> {
                val module = obj as Module
                // One CertificateRepositoryImpl instance is shared and can also be resolved as
                // CertificateRepository, while each use case is built anew on every request.
                module.singleOf(::CertificateRepositoryImpl).bind(CertificateRepository::class)
                module.factoryOf(::GetSslCertificatesUseCase)
                module.factoryOf(::UpdateCertificateUseCase)
                Unit
            }
            else -> (obj as Module).includes(timerModule)
        }
}
