/*
 * Adapts a Firebase task success listener to ActivateCallback, passing the task result through
 * unchanged.
 */
package ru.calvovel.android.remoteconfig.data

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerAdapter(
    private val function: ActivateCallback
) : OnSuccessListener<Boolean> {

    override fun onSuccess(result: Boolean) {
        function.invoke(result)
    }
}
