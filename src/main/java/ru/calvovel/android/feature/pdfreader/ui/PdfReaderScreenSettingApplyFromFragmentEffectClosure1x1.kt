/*
 * Ties the PDF settings bottom sheet to its host fragment. While the sheet is open, a fragment
 * result listener is registered. When a result arrives, the style parcel is read from the bundle,
 * passed to the settings view model, and the sheet is closed. The same string serves as both the
 * request key and the bundle key.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.setFragmentResultListener
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

class PdfReaderScreenSettingApplyFromFragmentEffectClosure1x1(
    private val isOpenSetting: MutableState<Boolean>,
    private val composeFeatureNavigator: ComposeFeatureNavigator,
    private val settingViewModel: PdfSettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The listener is only set up while the open flag is true.
        if (isOpenSetting.value) {
            val hostFragment = composeFeatureNavigator.hostFragment
            hostFragment.setFragmentResultListener("pdf_setting_result_key") { _, bundle ->
                settingApplyFromFragmentEffect(
                    settingViewModel,
                    isOpenSetting
                    , bundle
                )
            }
        }
    }

    companion object {
        fun settingApplyFromFragmentEffect(
            viewModel: PdfSettingViewModel,
            isOpenSettingBottomSheet: MutableState<Boolean>,
            bundle: Bundle
        ) {
            // API 33 added the type-checked getParcelable overload; older releases use the
            // deprecated untyped one.
            val readerPdfStyle: ReaderPdfStyle? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    "pdf_setting_result_key",
                    ReaderPdfStyle::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("pdf_setting_result_key")
            }
        
            // A missing entry yields null, which is handed to updatePdfSettings as it is.
            viewModel.updatePdfSettings(readerPdfStyle)
            // The sheet is closed after the update, whatever the bundle held.
            isOpenSettingBottomSheet.value = false
        }
    }
}
