/*
 * Returns the given JobScheduler scoped to a fixed namespace, keeping those jobs apart from the
 * scheduler's default ones. This requires Android 14 or later.
 */
package work.scheduling

import android.app.job.JobScheduler
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object JobSchedulerNamespace {

    @JvmStatic
    fun withWorkNamespace(jobScheduler: JobScheduler): JobScheduler = jobScheduler
        .forNamespace("androidx.work.systemjobscheduler")

}
