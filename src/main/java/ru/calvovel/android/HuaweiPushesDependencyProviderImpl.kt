/*
 * Tells the Huawei push module which activity class to use, answering SplashActivity on every
 * read.
 */
package ru.calvovel.android

import android.app.Activity

import ru.calvovel.android.push.common.HuaweiPushesDependencyProvider
import ru.calvovel.android.splash.SplashActivity

class HuaweiPushesDependencyProviderImpl : HuaweiPushesDependencyProvider {
    override val splashActivity: Class<out Activity>
        get() = SplashActivity::class.java
}
