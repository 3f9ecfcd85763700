/*
 * Runs as a coroutine WorkManager job that refreshes remote config and then switches the launcher
 * icon by enabling one activity alias. doWork registers a config delegate, starts a refresh, and
 * stays suspended until the delegate's onRefreshComplete reads two boolean flags and calls
 * enableIconAlias. The New Year flag wins over the Black Friday flag, and with neither set the
 * main alias is chosen. enableIconAlias enables the chosen alias and disables every other alias in
 * aliasClasses, unless the chosen one is already enabled.
 */
package ru.calvovel.android.background

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.ui.activities.BlackFridaySplashAlias
import ru.calvovel.android.ui.activities.MainSplashAlias
import ru.calvovel.android.ui.activities.NewYearSplashAlias
import timber.log.Timber

class CheckIconWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val CHECK_ICON_WORK_NAME = "ru.calvovel.android.CHECK_ICON_WORK_NAME"
    }

    /**
     * Every alias enableIconAlias may switch; an alias left out of this list is never disabled
     * when another one is chosen.
     */
    val aliasClasses = listOf(
        MainSplashAlias::class.java,
        BlackFridaySplashAlias::class.java,
        NewYearSplashAlias::class.java
    )

    var delegate: LTRemoteConfigManager.Delegate? = null

    private fun <T : Any> enableIconAlias(
        context: Context,
        packageManager: PackageManager,
        aliasToEnable: Class<T>
    ) {
        // Returns before touching any alias when the target is already enabled, so the other
        // aliases keep whatever state they already have.
        if (packageManager.getComponentEnabledSetting(ComponentName(context, aliasToEnable)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            Timber.d("Icon is already used ${aliasToEnable.simpleName}")
            return
        }
        Timber.d("Switch icon to ${aliasToEnable.simpleName}")

        // Sets all aliases in one pass, and DONT_KILL_APP keeps the running process alive while
        // its components change.
        aliasClasses.forEach { aliasClass ->
            packageManager.setComponentEnabledSetting(
                ComponentName(context, aliasClass),
                if (aliasToEnable == aliasClass)
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    override suspend fun doWork(): Result = suspendCancellableCoroutine { cont ->
        delegate = object : LTRemoteConfigManager.Delegate {
            override fun onRefreshComplete(isCurrentVersionVerified: Boolean) {
                delegate = null
                val context = applicationContext
                val packageManager = context.getPackageManager()
                val isBlackFridayIconEnabled =
                    LTRemoteConfigManager.getInstance().getBoolean("black_friday_icon_enabled")
                val isNewYearIconEnabled =
                    LTRemoteConfigManager.getInstance().getBoolean("new_year_icon_enabled")

                // With both flags true New Year is still picked, since it is tested first.
                if (isNewYearIconEnabled) {
                    Timber.d("need New Year Icon")
                    enableIconAlias(context, packageManager, NewYearSplashAlias::class.java)
                } else  if (isBlackFridayIconEnabled) {
                    Timber.d("need Black Friday Icon")
                    enableIconAlias(context, packageManager, BlackFridaySplashAlias::class.java)
                } else
                {
                    Timber.d("need Usual Icon")
                    enableIconAlias(context, packageManager, MainSplashAlias::class.java)
                }

                cont.safeResume(Result.success())
            }
        }
        // Registered before refresh starts, so onRefreshComplete cannot fire before the delegate
        // is in place to receive it.
        LTRemoteConfigManager.getInstance().addDelegate(delegate)
        LTRemoteConfigManager.getInstance().refresh(false)
    }

}
