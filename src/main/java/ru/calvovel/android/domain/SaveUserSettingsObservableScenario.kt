/*
 * Wraps SaveUserSettingsUseCase in an RxJava 1 Observable. Each subscription launches a coroutine
 * in this class's IO scope, and that coroutine runs the closure that emits the result.
 * Unsubscribing cancels that coroutine. Work is subscribed on Schedulers.io and delivered on the
 * Android main thread.
 */
package ru.calvovel.android.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SaveUserSettingsObservableScenario(
    val saveUserSettingsUseCase: SaveUserSettingsUseCase
) {
    /**
     * Holds only the latest launched job; each subscription cancels its own save on unsubscribe.
     */
    @Volatile
    internal var job: Job? = null
    /**
     * Nothing here cancels the scope's own Job, so each save runs until it finishes or its
     * subscription is disposed.
     */
    internal val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * LATEST backpressure keeps only the newest undelivered value. Each subscription emits at most
     * one value.
     */
    operator fun invoke(
        settings: String,
        type: UserSettingsRepository.Type
    ): Observable<Unit> =
        Observable.create<Unit>(
            { emitter ->
                val launched = scope.launch(
                    block = SaveUserSettingsObservableScenarioInvokeClosure1x1(
                        this@SaveUserSettingsObservableScenario, settings, type, emitter
                    )
                )
                job = launched
                emitter.setCancellation { launched.cancel() }
            },
            Emitter.BackpressureMode.LATEST
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
