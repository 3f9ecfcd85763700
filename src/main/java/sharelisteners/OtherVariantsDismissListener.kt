package sharelisteners

import android.content.DialogInterface
import ru.calvovel.android.sharemanager.shareItems.OtherVariantsShareItem

/**
 * Reports the other-variants dialog closing, whether or not an app was picked.
 */
internal class OtherVariantsDismissListener(
    private val item: OtherVariantsShareItem
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        item.onOtherCallback.invoke()
    }
}
