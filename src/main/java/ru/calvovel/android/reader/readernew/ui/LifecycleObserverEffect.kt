/*
 * Builds the body of a Compose disposable effect that creates a ReaderLifecycleObserver from the
 * given activity, sync helper, dependencies, presenter and start settings, and registers it on the
 * owner's lifecycle.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * Nothing runs at call time. The observer is created and added only when the returned lambda runs,
 * and the effect's result comes from a call that receives both the owner and that observer.
 */
internal fun LifecycleObserverEffect(
    lifecycleOwner: LifecycleOwner,
    activity: AppCompatActivity,
    syncHelper: ReaderSyncHelper,
    deps: ReaderScreenDeps,
    presenter: ReaderPresenter,
    startSettings: ReaderStartSettings,
): DisposableEffectScope.() -> DisposableEffectResult =
    {
        val obs = ReaderLifecycleObserver(
            activity = activity,
            syncHelper = syncHelper,
            deps = deps,
            presenter = presenter,
            startSettings = startSettings,
        )
        lifecycleOwner.lifecycle.addObserver(obs)
        ReaderScreenEffectsReaderLifecycleEffectsLambdaInlinedOnDisposeClosure0x0x1(lifecycleOwner, obs)
    }
