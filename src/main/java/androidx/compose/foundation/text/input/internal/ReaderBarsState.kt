/*
 * Runs one of eight actions on a target chosen by kind. They are copying a text field selection,
 * building a framework SQLite open helper, creating adapters for book-list and quotes fragments,
 * and assembling Koin parameters for reader and sequence screens. Any kind outside 0 to 6 hides a
 * ReaderScreenHost. The target must be the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import android.database.sqlite.SQLiteOpenHelper

import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import java.io.File

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuotesAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModelParam
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.factory.AddBookToBookListAdapterFactory

class ReaderBarsState(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as CoreTextFieldSemanticsModifierNode).x.copy()
                // Returns true after copying, so this kind yields a Boolean.
                true
            }
            // helper.b serves as the database name. A null name takes the else branch, and
            // SQLiteOpenHelper treats a null name as an in-memory database.
            1 -> {
                val helper = target as FrameworkSQLiteOpenHelper
                val name = helper.b
                val openHelper: SQLiteOpenHelper
                // Databases flagged for the no-backup directory are opened from there by absolute path
                if (name != null && helper.d) {
                    // Example: name "app.db" becomes the absolute path noBackupFilesDir/app.db, so
                    // the helper opens that exact file.
                    val file = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.a), name)
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.a,
                        file.absolutePath,
                        FrameworkSQLiteOpenHelper.a_2(),
                        helper.c,
                        helper.e
                    )
                } else {
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.a,
                        helper.b,
                        FrameworkSQLiteOpenHelper.a_2(),
                        helper.c,
                        helper.e
                    )
                }
                // Write-ahead logging is set from helper.g after construction, on both branches.
                openHelper.setWriteAheadLoggingEnabled(helper.g)
                openHelper
            }
            2 -> {
                val fragment = target as AddBookToBookListFragment
                AddBookToBookListAdapterFactory.create(fragment, fragment.viewModel)
            }
            3 -> {
                val host = target as ReaderSearchScreenHost
                // Parameter order is primaryParam then secondaryParam, which is what index-based
                // lookups see.
                parametersOf(host.primaryParam, host.secondaryParam)
            }
            4 -> {
                val param = target as SequenceViewModelParam
                // Builds the holder directly, with the param as its single value.
                ParametersHolder(mutableListOf<Any?>(param))
            }
            5 -> {
                val fragment = target as QuotesListFragment
                CompositeAdapter.Builder()
                    .add(StateFullQuotesAdapter(fragment.viewModel.accept))
                    .build()
            }
            6 -> {
                val activity = target as NewAdsReaderViewActivity
                // The whole readerArgs() result is the only parameter, unlike hubId-only holders
                // elsewhere.
                parametersOf(activity.readerArgs())
            }
            else -> {
                (target as ReaderScreenHost).hide()
                Unit
            }
        }
    }
}
