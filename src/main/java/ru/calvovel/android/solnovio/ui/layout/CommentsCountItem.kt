/*
 * Serves two unrelated item bodies from one class, picked by index. Index 0 shows the comment
 * count for a SolnoVioData value. Every other index shows ReaderContentSettingsScreen for a
 * ComposeFeatureNavigator, after loading that screen's Koin modules. chapterData is untyped, so
 * the caller must pass the type its branch casts to. The lambda's first argument is never read.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.material3.ModeSupplierLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import app.di.callComposableValue
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.core.module.Module
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsScreen

// index selects which captured content this instance draws
class CommentsCountItem(
    val chapterData: Any?,
    val index: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        lazyItem: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (index) {
            0 -> {
                // Index 0 requires SolnoVioData; any other type throws ClassCastException.
                val data = chapterData as SolnoVioUiState.SolnoVioData
                // The body runs unless the flags read 16 under mask 0x11, that is, unless the bit
                // at 16 is set and the force bit is clear.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1468607588,
                            changed,
                            -1,
                            "ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SolnoVioDataLayout.kt:103)"
                        )
                    }
                    val solnoVioCount = data.solnoVioCount
                    // A null count leaves an empty group under a different key from the text, so a
                    // count appearing or disappearing replaces the group cleanly. A present count
                    // is narrowed with toInt before display.
                    if (solnoVioCount == null) {
                        composer.startReplaceGroup(1543239690)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1543239691)
                        callComposable(composer, 0) { CommentsCountText(solnoVioCount.toInt()) }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch has no shouldExecute check, so its body runs on every invocation. A
                // chapterData that is not a ComposeFeatureNavigator throws ClassCastException
                // here.
                val navigator = chapterData as ComposeFeatureNavigator
                if (isTraceInProgress()) {
                    traceEventStart(
                        1241782888,
                        changed,
                        -1,
                        "ru.calvovel.android.customdebug.ui.reader.readerContentSettingsNavGraph.<anonymous> (ReaderContentSettingsBelveToGraph.kt:13)"
                    )
                }
                // The module list comes from invoking this supplier and is cast to List<Module>.
                // Only the List type is checked at the cast, so a wrong element type would surface
                // later, when the modules are used.
                val modulesProvider = ModeSupplierLambda(19)
                val koin = callComposableValue(composer, 0) { getKoin() }
                // Loads the screen's Koin modules once per composition
                var loader = composer.rememberedValue()
                // Composer.Empty marks a slot that was never filled. The loader is therefore built
                // with the current Koin instance only on first composition, and the stored object
                // is reused on later recompositions.
                if (loader === Composer.Empty) {
                    @Suppress("UNCHECKED_CAST")
                    loader = CompositionKoinModuleLoader(modulesProvider.invoke() as List<Module>, koin, true, true)
                    composer.updateRememberedValue(loader)
                }
                callComposable(composer, 0) { ReaderContentSettingsScreen(navigator) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
