/*
 * Adapts LTDialog's static progress-dialog calls to the ProgressDialogProvider interface that
 * shareManagerModule hands to ShareManagerImpl. Both methods forward their call unchanged.
 */
package ru.calvovel.android.belverex

import androidx.annotation.StringRes
import ru.calvovel.android.sharemanager.di.deps.ProgressDialogProvider
import ru.calvovel.android.ui.dialogs.LTDialog

class KoinModulesShareManagerModuleClosure1x1x1 : ProgressDialogProvider {
    override fun showProgressDialog(@StringRes title: Int) {
        LTDialog.showProgressDialog(title)
    }

    override fun closeProgressDialog() {
        LTDialog.closeProgressDialog()
    }
}
