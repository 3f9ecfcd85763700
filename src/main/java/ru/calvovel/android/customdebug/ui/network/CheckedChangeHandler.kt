/*
 * Forwards switch toggles on the network settings screen to the fragment's view model, choosing
 * the setter by the toggled view's id.
 */
package ru.calvovel.android.customdebug.ui.network

import android.widget.CompoundButton
import ru.calvovel.android.customdebug.R

/**
 * Holds the fragment to reach its view model and binding.
 */
internal class CheckedChangeHandler(private val fragment: NetworkSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    /**
     * Ids not matched below are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
        when (buttonView.id) {
            R.id.catalitDebugModeSwitcher -> viewModel.setDebugModeEnabled(isChecked)
            R.id.longTimeoutSwitcher -> viewModel.setLongTimeoutEnabled(isChecked)
            R.id.captchaForBookLoadingSwitcher -> viewModel.setCaptchaEnabled(isChecked)
            R.id.analyticsProdModeSwitcher -> viewModel.setAnalyticsProdModeEnabled(isChecked)
            R.id.switchEnableProxy -> viewModel.setProxyEnabled(isChecked)
            R.id.enableCatalitStagingSettingsSwitcher -> viewModel.setStagingSettingsEnabled(isChecked)
            R.id.setTestTimeOutForReadReport -> {
                // Non-numeric text and values at or below zero become null, so "0" passes null
                // while "30" passes 30; a null binding throws here.
                val timeOutReadReport = binding!!.timeOutReadReport.text.toString().toLongOrNull()?.run {
                    if (this <= 0) null
                    else this
                }

                viewModel.setTestTimeOutSendReadReportEnabled(isChecked, timeOutReadReport)
            }
        }
    }
}
