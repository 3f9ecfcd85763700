/*
 * A clickable text span that opens the URL from Utils.getOfertaUrl in another app, using the
 * clicked view's context.
 */
package ru.calvovel.android.ui.fragments

import android.text.style.ClickableSpan
import android.view.View
import ru.calvovel.android.utils.Utils

class LocalDeviceBooksListFragmentOnViewCreatedClosure3x1 : ClickableSpan() {
    override fun onClick(widget: View) {
        Utils.openUrlInOtherApp(widget.context, Utils.getOfertaUrl())
    }
}
