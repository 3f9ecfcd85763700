/*
 * Supplies the dialog manager with two app-level checks: whether RedirectHelper reports a pending
 * redirect, and whether AdsUtils reports GDPR agreement for the held Context. Each call queries
 * again, with no caching.
 */
package ru.calvovel.android.di.dialogmanager

import android.content.Context
import ru.calvovel.android.advertising.AdsUtils
import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.utils.redirect.RedirectHelper

class DialogManagerDependencyProviderImpl(
    private val redirectHelper: RedirectHelper,
    private val context: Context
) : DialogManagerDependencyProvider {
    override fun hasRedirect(): Boolean = redirectHelper.hasRedirect()
    override fun isAgreeWithGdpr(): Boolean = AdsUtils.agreeWithGdpr(context)
}
