/*
 * Packs many unrelated zero-argument actions into one callable. The integer kind selects a branch,
 * and payload is cast to the type that branch needs, so a wrong pairing throws ClassCastException
 * at invocation. Some branches run a side effect and return Unit. Others build Koin parameters, a
 * DAO, a descriptor array, a boolean, a pair or a step list. Any kind other than 0 to 11,
 * including negative values, falls to the scope lookup in the else branch.
 */
package app.deferred.suppliers

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import com.vk.id.internal.di.VKIDDepsProd
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao_Impl
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks
import ru.calvovel.android.playerx.ui.player.compose.seekForward
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.bridge.di.NewReaderScopeNewReaderScopeClosure1x1x1
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewHolder
import ru.calvovel.android.splash.presentation.mvvm.SplashInitSteps
import ru.calvovel.android.splash.presentation.mvvm.SplashOperationOrchestrator
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel

class LazyInitSupplier (
    val payload: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
            val holder = this.payload as RecommendationsSurveyBlockViewHolder
            holder.viewModel.startSurvey(holder.homeTab.sourceInternal)
            Unit
        }
            1 -> parametersOf(this.payload as AddBookToBookListViewModel)
            2 -> BookToLinkedBookDao_Impl(this.payload as AppRoomDatabase_Impl)
            3 -> {
            (this.payload as ReaderSettingsCompactHost).hide()
            Unit
        }
            4 -> VKIDDepsProd.B(this.payload as VKIDDepsProd)
            5 -> {
            var descriptors: ArrayList<SerialDescriptor>? = null
            // When generatedSerializer or its type-parameter list is null, descriptors stays null
            // and null is what reaches compactArray.
            val serializers = (this.payload as PluginGeneratedSerialDescriptor).generatedSerializer?.typeParametersSerializers()
            if (serializers != null) {
                // The list is sized to the serializer count and filled in the same order, so two
                // type parameters give two descriptors in declaration order.
                descriptors = ArrayList(serializers.size)
                for (serializer in serializers) {
                    descriptors.add(serializer.descriptor)
                }
            }
            descriptors.compactArray()
        }
            6 -> parametersOf((this.payload as ComposeScreen.AuthorDescriptionFullScreen).authorId)
            7 -> {
            (this.payload as PdfRenderViewModel).sendMsg(PdfReaderMsg.ClosePdfReader())
            Unit
        }
            // True only when the animated value is strictly above 1.0: 1.2f gives true and exactly
            // 1.0f gives false. The value must be a Number or the cast throws.
            8 -> ((this.payload as Animatable<*, *>).value as Number).toFloat() > 1.0f
            9 -> seekForward(this.payload as PlayerCallbacks)
            10 -> {
            val activity = this.payload as ReaderViewActivity
            // Returns a Pair with the horizontal offset first and the vertical offset second.
            activity.textHorizontalOffset to activity.textVerticalOffset
        }
            11 -> {
            val orchestrator = this.payload as SplashOperationOrchestrator
            // The step order is fixed. CHECK_GOOGLE_PLAY is inserted second only when the
            // configured store is not HUAWEI, so a HUAWEI config yields seven steps and any other
            // store yields eight.
            buildList {
                add(SplashInitSteps.REFRESH_USER)
                if (orchestrator.appConfig.appStore != AppStore.HUAWEI) {
                    add(SplashInitSteps.CHECK_GOOGLE_PLAY)
                }
                add(SplashInitSteps.SELECT_LANGUAGE)
                add(SplashInitSteps.REFRESH_COLLECTION)
                add(SplashInitSteps.POST_AID)
                add(SplashInitSteps.INIT_PARTNERS)
                add(SplashInitSteps.GENERATE_APP_ID)
                add(SplashInitSteps.REFRESH_SHELVES)
            }
        }
            else -> {
            // Reuses the activity's reader scope, creating it and binding it to the lifecycle on first access
            val activity = this.payload as ComponentActivity
            val koin = activity.getKoin()
            val scopeId = activity.getScopeId()
            // A scope already registered under this activity's scope id is returned as is, so
            // later calls for the same activity share one scope instance.
            var scope = koin.getScopeOrNull(scopeId)
            if (scope == null) {
                scope = koin.createScope(scopeId, newReaderScopeQualifier)
                activity.lifecycle.addObserver(NewReaderScopeNewReaderScopeClosure1x1x1(scope))
            }
            scope
        }
        }
    }
}
