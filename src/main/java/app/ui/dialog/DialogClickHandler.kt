/*
 * Handles dialog button clicks for two kinds of target and ignores which button was pressed.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.webkit.WebView

import ru.calvovel.android.dravazo.FakeDoorSaleBlockAlertDialog
import ru.ok.android.sdk.AbstractWidgetActivity
import ru.ok.android.sdk.R

class DialogClickHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: kotlin.Int) {
        when (kind) {
            0 -> {
                val alertDialog = target as FakeDoorSaleBlockAlertDialog
                // The dialog is dismissed before the listener runs, and the listener receives the
                // dialog's artId.
                alertDialog.dismiss()
                alertDialog.onButtonClickListener.invoke(alertDialog.artId)
            }
            else -> {
                // Reloads the widget page.
                val activity = target as AbstractWidgetActivity
                // prepareUrl is called again on every click.
                // prepareUrl is protected, so its public default-arguments bridge is called.
                val url = AbstractWidgetActivity::class.java.getMethod("prepareUrl\$default", AbstractWidgetActivity::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Any::class.java).invoke(null, activity, null, 1, null) as String
                // The default-arguments bridge is static, so the activity goes in as its receiver,
                // and mask 1 makes prepareUrl use its default for the null map argument. A layout
                // without web_view makes the non-null assertion throw.
                activity.findViewById<WebView>(R.id.web_view)!!.loadUrl(url)
            }
        }
    }
}
