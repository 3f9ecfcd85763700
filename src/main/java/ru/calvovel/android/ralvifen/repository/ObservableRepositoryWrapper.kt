/*
 * Bridges a coroutine-based BookFlowRepository to RxJava 1 Observables. On each subscription an
 * observable launches a collector coroutine in the wrapper's IO scope and pushes every flow value
 * into an Rx emitter. Values are then delivered on the Android main thread, and unsubscribing
 * cancels that collector through the emitter's cancellation hook. The @JvmStatic factories let
 * Java callers create wrappers with T fixed to MyBookInfo or PodcastBookInfo.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ObservableRepositoryWrapper<T>(repo: BookFlowRepository<T>) {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val repository = repo

    internal var job: Job? = null

    /**
     * Fire-and-forget: returns before the repository has finished clearing.
     */
    fun clear() {
        scope.launch {
            repository.clear()
        }
    }

    fun getBooks(): List<T>? {
        return repository.books.value
    }

    fun getBooksObservable(): Observable<List<T>> {
        // LATEST keeps only the newest list if the main thread falls behind.
        return Observable.create<List<T>>({ emitter ->
            val collector = scope.launch {
                repository.books.collect {
                    // The StateFlow hands each new collector its current value first; null values
                    // are dropped, never emitted.
                    if (it != null) {
                        emitter.onNext(it)
                    }
                }
            }
            emitter.setCancellation { collector.cancel() }
        }, Emitter.BackpressureMode.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe {
                // Collecting a StateFlow never completes on its own, so each subscription's job is
                // cancelled through its emitter.
                job?.cancel()
            }
    }

    fun getRepositoryStateObservable(): Observable<State> {
        return Observable.create<State>({ emitter ->
            val collector = scope.launch {
                // State is not nullable, so every value, the current one included, is forwarded.
                repository.state.collect {
                    emitter.onNext(it)
                }
            }
            emitter.setCancellation { collector.cancel() }
        }, Emitter.BackpressureMode.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe {
                job?.cancel()
            }
    }

    companion object {
        @JvmStatic
        fun createWrapper(repo: BookFlowRepository<MyBookInfo>) =  ObservableRepositoryWrapper(repo)

        @JvmStatic
        fun createPodcastWrapper(repo: BookFlowRepository<PodcastBookInfo>) =  ObservableRepositoryWrapper(repo)
    }
}
