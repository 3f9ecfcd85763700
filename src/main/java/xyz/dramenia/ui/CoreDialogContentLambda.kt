/*
 * Provides the dialog's state, configuration, theme, store and related objects to the composition
 * as composition locals, then runs the wrapped content inside them. Each provided value is read
 * from the dialog when this lambda is invoked, so children read them through the matching Local
 * objects rather than through parameters.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

import feedback.shared.sdk.ui.dialogs.core.impl.CoreDialogImpl

@Suppress("UNCHECKED_CAST")
class CoreDialogContentLambda(
    private val dialog: CoreDialogImpl,
    content: ComposableLambda
) : (Composer, Int) -> Unit {
    /**
     * The ComposableLambda is cast once to a plain (Composer, Int) function so it can be handed to
     * DialogContentLambda.
     */
    private val content: (Composer, Int) -> Unit = content as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) {
        // When the composer is skipping and the change bits masked by 0xB equal 2, no locals are
        // provided and the group is skipped; otherwise every local is provided again.
        if (changed and 0xB != 2 || !composer.skipping) {
            CompositionLocalProvider(
                arrayOf<ProvidedValue<*>>(
                    LocalDialogState.provides(
                        value = DialogConfigHolder(dialog.campaignInfo)
                    ),
                    LocalFeedbackConfig.provides(
                        value = dialog.feedbackConfig
                    ),
                    LocalPageIndex.provides(
                        value = dialog.pageIndex
                    ),
                    LocalFeedbackState.provides(
                        value = CopyrightInfo(dialog.copyrightHolder.copyright)
                    ),
                    LocalFeedbackStore.provides(
                        value = dialog.store
                    ),
                    LocalFeedbackTheme.provides(
                        value = dialog.theme
                    ),
                    LocalParentDialog.provides(
                        value = dialog.parentDialog.get()
                    ),
                    LocalSdkConfig.provides(
                        value = dialog.sdkConfig
                    ),
                    LocalFeedbackSettings.provides(
                        value = dialog.feedbackSettings
                    ),
                    LocalStateProvider.provides(
                        value = dialog.stateProvider
                    )
                ),
                composableLambda(
                    composer = composer,
                    key = 2059000491,
                    tracked = true,
                    block = DialogContentLambda(
                        content = content
                    )
                ) as (Composer, Int) -> Unit,
                composer,
                0x38
            )
        } else {
            // Skipping leaves the previously provided locals and content in place.
            composer.skipToGroupEnd()
        }
    }
}
