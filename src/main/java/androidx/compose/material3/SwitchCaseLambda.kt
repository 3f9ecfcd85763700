/*
 * Dispatches on actionKind to one of many small callbacks, each casting the argument passed to
 * invoke to the type its branch expects. The branches cover semantics setup, a read of workspec
 * ids, Koin module registrations, a FrameLayout factory, a partner-name getter, and several that
 * only cast their argument and return. A kind paired with the wrong argument type fails with
 * ClassCastException. Any kind not listed, including negatives and values above 12, falls through
 * to the partner-name branch.
 */
package androidx.compose.material3

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.text.CaseDispatchFunction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.sqlite.SQLiteConnection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import ru.calvovel.android.R
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.di.PartnersModulePartnersModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.partner.repository.data.ReferralsRepositoryImpl
import ru.calvovel.android.partner.usecase.SetUserReferralUseCase
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryScopeHolder
import ru.calvovel.android.ui.attachlibrary.presentation.AttachLibraryViewModel

class SwitchCaseLambda(
    val actionKind: Int
) : Function1<Any?, Any?> {
    /**
     * The suppression covers the unchecked casts of dispatcher objects to Koin lambda and
     * definition types in branches 3 and 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (actionKind) {
            0 -> {
                val semanticsScope = scope as SemanticsPropertyReceiver
                // Marks the node as a selectable group, so accessibility services treat its
                // children as one set of choices.
                semanticsScope.selectableGroup()
                return Unit
            }
            1 -> {
                val connection = scope as SQLiteConnection
                val statement = connection.prepare("SELECT id FROM workspec")
                // Ids are collected in row order until step returns false, so an empty table
                // yields an empty list. The finally block closes the statement on that normal
                // return too.
                try {
                    val ids = ArrayList<String>()
                    while (statement.step()) {
                        ids.add(statement.getText(0))
                    }
                    return ids
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // The sleep-timer preview's tick callback: the preview keeps no timer state, so the
                // tick only checks its argument.
                scope as Int
                return Unit
            }
            3 -> {
                // Koin module of the attach-library feature
                val module = scope as Module
                // The scope holder is registered as a single instance, while the view model is a
                // factory, so each resolution creates a new one. The block for the scope named
                // attach_library_scope comes from CaseDispatchFunction(2).
                module.single<AttachLibraryScopeHolder>(
                    definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1()).onOptions(null)
                module.factory<AttachLibraryViewModel>(
                    definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedViewModelOfDefaultClosure0x1()).onOptions(null)
                module.scope(named("attach_library_scope"), CaseDispatchFunction(2) as ScopeDSL.() -> Unit)
                return Unit
            }
            4 -> {
                // Branches 4 to 7 only check their argument's type and return Unit.
                val item = scope as BookmarkListItem
                return Unit
            }
            5 -> {
                val action = scope as SettingsAction
                return Unit
            }
            6 -> {
                val item = scope as DravaZoItem
                return Unit
            }
            7 -> {
                val item = scope as BookmarkListItem
                return Unit
            }
            8 -> {
                // Koin module of the partners feature
                val module = scope as Module
                // The referrals repository is a singleton configured by the options block from
                // CaseDispatchFunction(11). The referral use case is a factory created anew on
                // each resolution, and PartnerHelper is a singleton.
                val referralsOptions = CaseDispatchFunction(11) as BeanDefinition<ReferralsRepositoryImpl>.() -> Unit
                module.single<ReferralsRepositoryImpl>(
                    definition = PartnersModulePartnersModuleLambdaInlinedSingleOfClosure0x1()).onOptions(referralsOptions)
                module.factory<SetUserReferralUseCase>(
                    definition = app.di.LambdaDispatcher4(9) as Definition<SetUserReferralUseCase>
                )
                module.single<PartnerHelper>(
                    definition = app.di.LambdaDispatcher5(6) as Definition<PartnerHelper>
                )
                return Unit
            }
            9 -> {
                // Like the tick callback above, this branch only checks that its argument is an
                // Int.
                scope as Int
                return Unit
            }
            10 -> {
                // The sleep-timer preview's empty on/off callback.
                scope as Boolean
                return Unit
            }
            11 -> {
                val context = scope as Context
                // Each call builds a new FrameLayout carrying the fragment_container id. The value
                // -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the container
                // fills its parent.
                return FrameLayout(context).apply {
                    id = R.id.fragment_container
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }
            12 -> {
                // Unlike the other branches that only cast their argument, this one returns null
                // instead of Unit.
                scope as Int
                return null
            }
            else -> {
                // Maps a partner to its fullName for every kind not matched above.
                val partner = scope as PersonShortInfo
                return partner.fullName
            }
        }
    }
}
