/*
 * Keeps UI state in memory (slider style, color mode, per-link ELK data, per-link error and
 * loading flags) and publishes it through StateFlow and SharedFlow fields. Map-valued flows are
 * updated copy-on-write: a coroutine launched on ioScope takes that map's mutex, copies the
 * current map, sets one key and emits the copy. As long as writes go through these methods,
 * concurrent updates to one map keep each other's keys. Those setters return before the change is
 * applied, so reading a flow right after calling one may still show the old value. coroutineScopes
 * must be a CoroutineScopesImpl, because every method that launches a coroutine casts it and would
 * throw otherwise.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.UIColorMode

class ElementRegistryImpl(@JvmField val coroutineScopes: CoroutineScopes) : UIRamStorage {
    @Volatile
    @JvmField
    var sliderState: SliderStyleState = SliderStyleState()

    /**
     * Starts equal to sliderState, so collectors see the default style before any save.
     */
    private val sliderFlow: MutableStateFlow<SliderStyleState> = MutableStateFlow<SliderStyleState>(sliderState)

    @JvmField
    val sliderView: MutableStateFlow<SliderStyleState> = sliderFlow

    private val sliderLock: Mutex = Mutex()

    @JvmField
    val colorModeFlow: MutableStateFlow<UIColorMode> = MutableStateFlow<UIColorMode>(UIColorMode.AUTO)

    @JvmField
    val colorModeView: MutableStateFlow<UIColorMode> = colorModeFlow

    private val elkFlow: MutableStateFlow<HashMap<String, ELKData>> = MutableStateFlow<HashMap<String, ELKData>>(HashMap<String, ELKData>())

    private val elkLock: Mutex = Mutex()

    @JvmField
    val elkView: MutableStateFlow<HashMap<String, ELKData>> = elkFlow

    @JvmField
    val linkLock: Mutex = Mutex()

    @JvmField
    val errorFlow: MutableStateFlow<HashMap<String, Boolean>> = MutableStateFlow<HashMap<String, Boolean>>(HashMap<String, Boolean>())

    @JvmField
    val errorView: MutableStateFlow<HashMap<String, Boolean>> = errorFlow

    private val pendingLock: Mutex = Mutex()

    private val loadingFlow: MutableStateFlow<HashMap<String, Boolean>> = MutableStateFlow<HashMap<String, Boolean>>(HashMap<String, Boolean>())

    @JvmField
    val loadingView: MutableStateFlow<HashMap<String, Boolean>> = loadingFlow

    @JvmField
    val importLock: Mutex = Mutex()

    @JvmField
    val importFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)

    /**
     * Created with no replay and no buffer: emit suspends until every current subscriber takes the
     * value, and a value emitted with no subscribers is lost.
     */
    @JvmField
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow<Any>()

    @JvmField
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    @JvmField
    val activeJobs: LinkedHashMap<String, Job> = LinkedHashMap<String, Job>()

    @JvmField
    val loadedLinksFlow: MutableStateFlow<Set<String>> = MutableStateFlow<Set<String>>(emptySet())

    @JvmField
    val loadedLinksLock: Mutex = Mutex()

    @JvmField
    val loadedLinks: StateFlow<Set<String>> = loadedLinksFlow.asStateFlow()

    @JvmField
    val randomElkFlow: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()

    @JvmField
    val randomElkEvents: SharedFlow<Unit> = randomElkFlow.asSharedFlow()

    /**
     * This takes the JVM monitor of the Mutex object, a lock separate from the Mutex's own
     * locking, so the coroutine in saveSliderStyle can hold the mutex and still call this.
     */
    override fun currentSliderState(): SliderStyleState = synchronized(sliderLock) { sliderState }

    override fun saveSliderStyle(properties: SliderStyleState) {
        synchronized(sliderLock) {
            SdkLogger.debug("UIRamStorageImpl", "raw - $properties", false, 12)
            // The copy replaces only style, size and color with the incoming values; any other
            // fields keep their current values.
            sliderState = sliderState.copy(properties.style, properties.size, properties.color)
            // The coroutine reads the latest state, so the last emit matches sliderState whatever
            // order the coroutines reach the lock in.
            (coroutineScopes as CoroutineScopesImpl).ioScope.launch {
                sliderLock.withLock { sliderFlow.emit(currentSliderState()) }
            }
        }
    }

    override fun setUiMode(uiColorMode: UIColorMode) {
        // Set synchronously; StateFlow drops equal values, so setting the mode it already holds
        // notifies no collector.
        colorModeFlow.value = uiColorMode
        SdkLogger.debug("UIRamStorageImpl", "setUIMode emit - $uiColorMode", false, 12)
    }

    /**
     * Returning the Job lets a caller join it to wait until the new map has been emitted.
     */
    override fun setRootUi(link: String, data: ELKData): Job =
        (coroutineScopes as CoroutineScopesImpl).ioScope.launch {
            elkLock.withLock {
                // A fresh map is required because StateFlow skips values equal to the current one,
                // so emitting the same mutated map would reach no collector.
                val updated = HashMap(elkFlow.value)
                updated[link] = data
                elkFlow.emit(updated)
            }
        }

    override fun setRootUiError(link: String, isError: Boolean) {
        (coroutineScopes as CoroutineScopesImpl).ioScope.launch {
            linkLock.withLock {
                val updated = HashMap(errorFlow.value)
                updated[link] = isError
                errorFlow.emit(updated)
            }
        }
    }

    override fun setLoadingElkRoot(link: String, isLoading: Boolean) {
        (coroutineScopes as CoroutineScopesImpl).ioScope.launch {
            pendingLock.withLock {
                val updated = HashMap(loadingFlow.value)
                updated[link] = isLoading
                loadingFlow.emit(updated)
            }
        }
        // Logged as soon as the coroutine is launched, before the flag has reached loadingFlow.
        SdkLogger.debug("UIRamStorageImpl", "setLoadingELKRoot isLoading - $isLoading by link - $link", false, 12)
    }

    override fun emitRandomElk() {
        (coroutineScopes as CoroutineScopesImpl).ioScope.launch {
            // With no subscriber this signal is dropped; with subscribers the coroutine waits
            // until all have taken it.
            randomElkFlow.emit(Unit)
        }
    }
}
