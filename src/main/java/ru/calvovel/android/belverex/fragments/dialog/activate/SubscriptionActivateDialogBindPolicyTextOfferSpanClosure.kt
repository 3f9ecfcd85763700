/*
 * A clickable text span that runs the given action on tap and keeps the default link styling,
 * except that it removes the underline.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SubscriptionActivateDialogBindPolicyTextOfferSpanClosure(private val onClickAction: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling is applied first, so only the underline setting is overridden.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
