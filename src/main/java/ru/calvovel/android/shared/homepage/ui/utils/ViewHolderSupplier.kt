/*
 * Builds view holders ahead of time on a background dispatcher and hands each one to a consumer on
 * the UI dispatcher. setPrefetchBound turns a raised bound into creation requests on a shared
 * flow; start collects them and runs createItem for each request in its own coroutine.
 * createdCounts tracks holders made here and, via onItemCreatedOutside, elsewhere, so that
 * creation stops once a type reaches its bound.
 */
package ru.calvovel.android.shared.homepage.ui.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.homepage.ui.utils.PrefetchViewPool.Companion.PREFETCH_LOG_TAG
import ru.calvovel.android.shared.homepage.ui.utils.producer.base.ViewHolderProducer

class ViewHolderSupplier(
    context: Context,
    private val viewHolderProducer: ViewHolderProducer,
    private val logger: Logger,
) : CoroutineScope, KoinComponent {

    private val dispatcherProvider: CoroutineDispatcherProvider by inject()

    /**
     * Has no replay, so requests emitted while no collector is active are dropped; start must run
     * first.
     */
    private val creationRequests = MutableSharedFlow<Int>()
    private val container: ViewGroup by lazy {
        FrameLayout(context)
    }
    /**
     * Both maps are keyed by view type and treat a missing key as zero.
     */
    private val createdCounts = ConcurrentHashMap<Int, Int>()
    private val prefetchBounds = ConcurrentHashMap<Int, Int>()
    internal lateinit var viewHolderConsumer: (RecyclerView.ViewHolder) -> Unit

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + dispatcherProvider.io()

    private fun ConcurrentHashMap<Int, Int>.countOf(viewType: Int) = this[viewType] ?: 0

    /**
     * With a bound of 15 and 14 created, 14 + 1 is not above 15, so one more is built; at 15
     * created the request is skipped.
     */
    private suspend fun createItem(viewType: Int) {
        if (createdCounts.countOf(viewType) + 1 > prefetchBounds.countOf(viewType))
            return

        val viewHolder = try {
            viewHolderProducer.produce(container, viewType)
        } catch (e: Exception) {
            // A failed build is logged and not counted, so a later request can try again.
            logger.d(e, PREFETCH_LOG_TAG, "Exception when create $viewType")
            return
        }
        createdCounts.merge(viewType, 1) { old, add -> old + add }

        logger.d(PREFETCH_LOG_TAG, "Created view holder $viewType")
        // The consumer puts into the RecyclerView pool, so it is called on the UI dispatcher.
        withContext(dispatcherProvider.ui()) {
            viewHolderConsumer(viewHolder)
        }
    }

    internal fun onItemCreatedOutside(viewType: Int) {
        createdCounts.merge(viewType, 1) { old, add -> old + add }
    }

    internal fun setPrefetchBound(viewType: Int, count: Int) {
        // A bound can only be raised; an equal or lower count changes nothing.
        if (prefetchBounds.countOf(viewType) < count) {
            prefetchBounds[viewType] = count

            // перекрываем видимое кол-во
            val created = createdCounts.countOf(viewType)
            // With a new bound of 15 and 4 already created, 11 requests are emitted.
            if (created < count) {
                repeat(count - created) {
                    launch {
                        creationRequests.emit(viewType)
                    }
                }
            }
        }
    }

    fun start() {
        // UNDISPATCHED subscribes the collector before start returns, so requests emitted right
        // afterwards are not lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            creationRequests.collect { viewType ->
                launch {
                    createItem(viewType)
                }
            }
        }
    }

    fun stop() {
        cancel()
    }
}
