/*
 * Routes check changes from the network settings switchers to the matching view-model setter,
 * choosing the setter by the button's view id. The read-report timeout switch also reads its value
 * from a text field. Ids without a branch are ignored.
 */
package ru.calvovel.android.customdebug.ui.network

import android.widget.CompoundButton
import kotlin.text.toLongOrNull
import ru.calvovel.android.customdebug.R

internal class NetworkSettingsSwitchListener(private val fragment: NetworkSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.sslModeSwitcher -> fragment.viewModel.setDebugSslModeEnabled(isChecked)
            R.id.resolveDnsErrorSwitcher -> fragment.viewModel.setResolveDnsErrorEnabled(isChecked)
            R.id.longTimeoutSwitcher -> fragment.viewModel.setLongTimeoutEnabled(isChecked)
            R.id.analyticsProdModeSwitcher -> fragment.viewModel.setAnalyticsProdModeEnabled(isChecked)
            R.id.enableCatalitStagingSettingsSwitcher -> fragment.viewModel.setStagingSettingsEnabled(isChecked)
            R.id.setTestTimeOutForReadReport -> {
                // Text that is empty, not a whole number or not positive becomes null. For
                // example, "1500" gives 1500, while "0" and "abc" both give null.
                val timeOutInMillis = fragment.binding.timeOutReadReport.text.toString().toLongOrNull()?.takeIf { it > 0 }
                fragment.viewModel.setTestTimeOutSendReadReportEnabled(isChecked, timeOutInMillis)
            }
        }
    }
}
