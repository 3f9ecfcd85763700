/*
 * Handles a fragment result by passing its Bundle, with the setting view model and a mutable
 * state, to handleSettingResult, and returns whatever that returns.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class SettingApplyFromFragmentCallback implements Function2 {
    public final MutableState state;
    public final PdfSettingViewModel viewModel;

    public SettingApplyFromFragmentCallback(PdfSettingViewModel pdfSettingViewModel, MutableState mutableState) {
        this.viewModel = pdfSettingViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        String key = (String) requestKey;
        // The result must be a Bundle; any other object throws a ClassCastException before the
        // handler runs.
        Bundle bundle = (Bundle) result;
        return PdfReaderScreenKt$SettingApplyFromFragmentEffect$1$1.handleSettingResult(this.viewModel, this.state, bundle);
    }
}
