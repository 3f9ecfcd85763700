package ru.calvovel.android.pushes.local

import android.content.Context
import androidx.work.WorkerParameters
import ru.calvovel.android.notifications.inapp.receivers.ReturnNotificationWorker

/**
 * The return push of the read-free configuration. It follows the same schedule as the other
 * configurations (its first period is the short one that InAppNotificationManager stores), so it
 * shows and re-arms the push the same way.
 */
class ReturnReadFreeNotificationWorker(
    context: Context,
    params: WorkerParameters,
) : ReturnNotificationWorker(context, params)
