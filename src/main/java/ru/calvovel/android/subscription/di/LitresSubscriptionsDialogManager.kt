/*
 * Declares a single callback for showing a subscription dialog fragment.
 */
package ru.calvovel.android.subscription.di

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

interface LitresSubscriptionsDialogManager {
    fun subscriptionsShowDialog(dialogFragment: BaseDialogFragment)
}
