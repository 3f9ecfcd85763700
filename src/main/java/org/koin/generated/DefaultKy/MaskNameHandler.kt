/*
 * Main-thread handler passing each message's mask_name entry to the referenced button; nothing
 * happens once the reference yields null.
 */
package org.koin.generated.DefaultKy

import android.os.Handler
import android.os.Looper
import android.os.Message

class MaskNameHandler(
    private val nameChangeListener: SidButtonRef
) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        val maskName = msg.data.getString("mask_name")
        nameChangeListener.buttonRef.get()?.setMaskName(maskName)
    }
}
