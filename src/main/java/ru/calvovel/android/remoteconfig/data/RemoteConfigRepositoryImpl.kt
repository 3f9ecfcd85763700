/*
 * Serves typed remote-config reads from up to four sources and runs the startup sequence that
 * fills them. Each getter checks, in order, a debug override, then the map loaded through
 * RemoteConfigLitresRepository, then Firebase Remote Config once defaults are applied, and the
 * local defaults map before that. initialize starts one background job. The job loads any cached
 * map, pushes defaults to Firebase and then fetches. A successful fetch empties the loaded map and
 * clears its cache, so later reads go to Firebase. Firebase task callbacks write the state flow,
 * fetchSucceeded and defaultsApplied, which the getters and reportMissingKey read.
 */
package ru.calvovel.android.remoteconfig.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.remoteconfig.data.datasource.defaultdata.RemoteConfigDefaultProvider
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigEntryWrapper
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * A String value is parsed into the requested type: "12" as Int gives 12, "yes" as Boolean gives
 * null. A String requested as any type not listed gives null. A non-String value is returned as
 * is, and the checked cast returns null on a type mismatch.
 */
inline fun <reified T> Map<String, *>.getValue(key: String): T? {
    return get(key)?.let { v ->
        if (v is String) {
            return@let when (T::class) {
                Boolean::class -> {
                    v.toBooleanStrictOrNull()
                }
                Double::class -> {
                    v.toDoubleOrNull()
                }
                Long::class -> {
                    v.toLongOrNull()
                }
                Int::class -> {
                    v.toIntOrNull()
                }
                String::class -> {
                    v
                }
                else -> {
                    null
                }
            }
        }
        // Reached only for non-String values. String values have already returned from the let
        // block above.
        v
    } as? T
}

internal class RemoteConfigRepositoryImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    defaultProvider: RemoteConfigDefaultProvider,
    private val networkChecker: NetworkChecker,
    private val remoteConfigLitresRepository: RemoteConfigLitresRepository,
    private val crashlyticsTrackerConfig: CrashlyticsTrackerConfig,
    internal val remoteConfigDependencyProvider: RemoteConfigDependencyProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val preferences: LTPreferences,
    private val currentTimeProvider: CurrentTimeProvider,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    internal val debugRemoteConfigRepository: DebugRemoteConfigRepository,
    private val sendNonFatalUseCase: SendNonFatalUseCase
) : RemoteConfigRepository {

    /**
     * Moves INITIAL to REFRESHING when a refresh starts. It then becomes REFRESHED or
     * REFRESHED_ERROR from the Firebase task result.
     */
    override val state = MutableStateFlow(RemoteConfigState.INITIAL)

    /**
     * Values from the loaded config file. They take precedence over Firebase while non-empty and
     * are emptied after a successful Firebase fetch.
     */
    private var remoteConfigValues: Map<String, Any?> = emptyMap()
    /**
     * Local defaults, read once at construction. They are pushed to Firebase and used directly
     * until that push completes.
     */
    private val defaultValues = defaultProvider.provide()
    /**
     * Set when the setDefaultsAsync task completes, whether it succeeded or not. From then on,
     * getters read Firebase instead of defaultValues.
     */
    private val defaultsApplied = AtomicBoolean(false)
    /**
     * Result of the last refresh task. reportMissingKey uses it to check that a fetch has
     * happened.
     */
    private val fetchSucceeded = AtomicBoolean(false)
    private val gsonLazy = lazy { Gson() }
    /**
     * Non-null once initialize has run. reportMissingKey treats an active job as a fetch still in
     * progress.
     */
    private var initJob: Job? = null

    companion object {
        /**
         * 12 hours gives a minimum fetch interval of 43,200 seconds.
         */
        private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(REMOTE_CONFIG_FETCH_INTERVAL)
        private const val REMOTE_CONFIG_FETCH_INTERVAL = 12L

        /**
         * Tags the exception with an error priority custom key before recording it to Crashlytics.
         */
        private fun recordNonFatal(e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("non_fatal_priority", "error")
            crashlytics.recordException(e)
        }
    }

    // Reports a key that has no remote value, once the first fetch has succeeded (non-release builds only).
    private fun reportMissingKey(key: String) {
        // Nothing happens for read-free configurations or Release builds. Nothing happens before
        // the first successful fetch has finished, or when the debug preference (default true) is
        // off.
        val readerFreeVersion = appConfigurationProvider.appConfiguration.isReadFree()
        val isFetching = initJob?.isActive == true
        val firstFetchOccur = !isFetching && fetchSucceeded.get()
        if (!readerFreeVersion && appConfigurationProvider.buildType() != BuildType.Release && firstFetchOccur) {
            val isEnabled = preferences.getBoolean(
                "ru.calvovel.android.debug_settings.PREF_REMOTE_CRASH_DEBUG",
                true
            )
            if (!isEnabled) return
            // A key counts as missing when Firebase serves it from defaults or its static value
            // rather than from the fetched config.
            val isRemoteValue = firebaseRemoteConfig.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
            if (!isRemoteValue) {
                val message = "Not found key \"$key\" in Firebase Remote Config"
                when {
                    // Staging shows a snackbar and Debug throws, so the getter that called this
                    // fails. Other non-release build types do nothing.
                    appConfigurationProvider.buildType() == BuildType.Staging -> {
                        snackbarDependencyProvider.showMessage(message)
                    }
                    appConfigurationProvider.buildType() == BuildType.Debug -> {
                        throw IllegalStateException(message)
                    }
                }
            }
        }
    }

    /**
     * Wraps the Firebase task in a suspend call that resumes exactly once, from the complete
     * listener, with the task's success. Read-free configurations return false at once without
     * touching the state flow.
     */
    internal suspend fun internalRefresh(): Boolean = suspendCoroutine { continuation ->
        val readerFreeVersion = appConfigurationProvider.appConfiguration.isReadFree()
        if (readerFreeVersion) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        state.value = RemoteConfigState.REFRESHING
        val startTime = currentTimeProvider.getCurrentTime()
        // A fetch time above 0 means an earlier fetch exists, so only the already fetched values
        // are activated. Otherwise a full fetch is run before activating.
        val firebaseHasUpdate =
            firebaseRemoteConfig.info.fetchTimeMillis > 0 // activate only if has update, not fetch the first time
        val result = if (firebaseHasUpdate) {
            remoteConfigDependencyProvider.logDebug("We has update, only activate values")
            firebaseRemoteConfig.activate()
        } else {
            remoteConfigDependencyProvider.logDebug("App run for the first time, fetch and activate values")
            firebaseRemoteConfig.fetchAndActivate()
        }
        result.addOnCompleteListener { task ->
            remoteConfigDependencyProvider.logDebug(
                "Info lastFetchStatus " +
                    firebaseRemoteConfig.info.lastFetchStatus + " fetchTimeMillis " +
                    Date(firebaseRemoteConfig.info.fetchTimeMillis)
            )
            // The flag is written before the state changes, so state observers see fetchSucceeded
            // already updated.
            this.fetchSucceeded.set(task.isSuccessful)
            this.state.value = if (task.isSuccessful) {
                RemoteConfigState.REFRESHED
            } else {
                RemoteConfigState.REFRESHED_ERROR
            }
            val fetchDuration = currentTimeProvider.getCurrentTime() - startTime
            val threshold = TimeUnit.SECONDS.toMillis(10)
            // For example, a 12,000 ms refresh exceeds the 10,000 ms threshold and sends a
            // non-fatal. The last argument is true when this was a first-run fetch.
            if (fetchDuration > threshold) {
                sendNonFatalUseCase.invoke(
                    NonFatal.RemoteConfigFetchIsTooLong(
                        task.isSuccessful,
                        fetchDuration,
                        !firebaseHasUpdate
                    )
                )
            }
            continuation.resume(task.isSuccessful)
        }.addOnFailureListener {
            // The failure and success listeners only log. The complete listener alone resumes the
            // coroutine.
            remoteConfigDependencyProvider.logDebug("Activate is failed with error: ${it.message}")
        }.addOnSuccessListener(SuccessListenerAdapter(ActivateCallback(this)))
    }

    /**
     * Suspends until Firebase has stored the defaults, then marks them applied even if the task
     * failed.
     */
    internal suspend fun setDefaultValueToFirebase(): Unit = suspendCoroutine { continuation ->
        val task = firebaseRemoteConfig.setDefaultsAsync(defaultValues)
        task.addOnCompleteListener {
            defaultsApplied.set(true)
            continuation.resume(Unit)
        }
    }

    /**
     * Builds a Json instance that ignores unknown keys on each call, and looks up the serializer
     * for clazz at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> String.decodeFromJson(clazz: KClass<T>): T =
        Json { ignoreUnknownKeys = true }.decodeFromString(serializer(clazz, emptyList(), false), this) as T

    /**
     * Runs the repository call synchronously on the calling coroutine's thread, so it can block on
     * network and file IO. On success the loaded map replaces remoteConfigValues. On any exception
     * the old values stay and false is returned.
     */
    internal suspend fun setRemoteConfigFromLitres(): Boolean = suspendCancellableCoroutine { continuation ->
        runCatching { remoteConfigLitresRepository.getLitresRemoteConfig() }
            .onSuccess {
                remoteConfigValues = it
                remoteConfigDependencyProvider.logDebug("Use litres remote config")
                continuation.resume(true)
            }
            .onFailure { e ->
                remoteConfigDependencyProvider.logDebug(e, "error on getting remote config")
                continuation.resume(false)
            }
    }

    /**
     * Builds a fresh list on each access. Every Firebase value is given as its string form,
     * without debug overrides.
     */
    override val allFirebaseRemoteConfigEntries: List<RemoteConfigEntryWrapper> get() {
        val firebaseConfig = mutableListOf<RemoteConfigEntryWrapper>()
        firebaseRemoteConfig.all.forEach { (name, value) ->
            firebaseConfig.add(RemoteConfigEntryWrapper(key = name, value = value.asString()))
        }
        return firebaseConfig
    }

    override fun getBoolean(key: String): Boolean {
        // The debug override wins only on a debuggable build type, when the key is stored and
        // debug mode is on. A stored value of the wrong type yields the fallback.
        if (appConfigurationProvider.buildType().isDebuggable && debugRemoteConfigRepository.contains(key) && debugRemoteConfigRepository.isDebugEnabled()) {
            return debugRemoteConfigRepository.getBoolean(key) ?: false
        }
        // A key that is present but not convertible does not fall through to Firebase: "maybe" or
        // a non-Boolean object gives false.
        if (remoteConfigValues.containsKey(key)) {
            return remoteConfigValues[key].toBooleanValue() ?: false
        }
        // Before the defaults reach Firebase, the local map is read directly, so early reads still
        // get defaults.
        return if (defaultsApplied.get()) {
            reportMissingKey(key)
            firebaseRemoteConfig.getBoolean(key)
        } else {
            defaultValues[key].toBooleanValue() ?: false
        }
    }

    override fun getDouble(key: String): Double {
        if (appConfigurationProvider.buildType().isDebuggable && debugRemoteConfigRepository.contains(key) && debugRemoteConfigRepository.isDebugEnabled()) {
            return debugRemoteConfigRepository.getDouble(key) ?: -1.0
        }
        if (remoteConfigValues.containsKey(key)) {
            // Values that do not convert, such as a non-numeric string or a non-Double object,
            // give -1.0.
            return remoteConfigValues[key].toDoubleValue() ?: -1.0
        }
        return if (defaultsApplied.get()) {
            reportMissingKey(key)
            firebaseRemoteConfig.getDouble(key)
        } else {
            defaultValues[key].toDoubleValue() ?: -1.0
        }
    }

    override fun getInt(key: String): Int {
        if (appConfigurationProvider.buildType().isDebuggable && debugRemoteConfigRepository.contains(key) && debugRemoteConfigRepository.isDebugEnabled()) {
            return debugRemoteConfigRepository.getLong(key)?.toInt() ?: -1
        }
        if (remoteConfigValues.containsKey(key)) {
            // "7" gives 7, while a non-Int object, including a Long, gives -1.
            return remoteConfigValues[key].toIntValue() ?: -1
        }
        return if (defaultsApplied.get()) {
            reportMissingKey(key)
            // Firebase has no Int getter, so the Long is truncated to Int.
            firebaseRemoteConfig.getLong(key).toInt()
        } else {
            defaultValues[key].toIntValue() ?: -1
        }
    }

    override fun getLong(key: String): Long {
        if (appConfigurationProvider.buildType().isDebuggable && debugRemoteConfigRepository.contains(key) && debugRemoteConfigRepository.isDebugEnabled()) {
            return debugRemoteConfigRepository.getLong(key) ?: -1L
        }
        if (remoteConfigValues.containsKey(key)) {
            // A non-numeric string or a non-Long object gives -1L.
            return remoteConfigValues[key].toLongValue() ?: -1L
        }
        return if (defaultsApplied.get()) {
            reportMissingKey(key)
            firebaseRemoteConfig.getLong(key)
        } else {
            defaultValues[key].toLongValue() ?: -1L
        }
    }

    /**
     * A null or empty string gives null without parsing. Any exception from decoding is recorded
     * to Crashlytics and turned into null.
     */
    override fun <T : Any> getObject(key: String, clazz: KClass<T>): T? = try {
        getString(key)
            ?.ifEmpty { null }
            ?.let { it.decodeFromJson(clazz) }
    } catch (e: Exception) {
        recordNonFatal(e)
        remoteConfigDependencyProvider.logDebug("Kotlinx Serialization Json parse error $e")
        null
    }

    override fun <T> getObjectArray(clazz: Class<T>, key: String): List<T>? {
        val json = getString(key) ?: return null
        try {
            val je = JsonParser.parseString(json)
            // For example, "[{...},{...}]" gives a list of two objects decoded one by one with
            // Gson. A JSON object or primitive instead is recorded as a non-fatal and gives null.
            return if (je.isJsonArray) {
                je.asJsonArray.map { gsonLazy.value.fromJson(it, clazz) }
            } else {
                val ex = IllegalStateException("JSON array is not valid for key $key Result Json is $json")
                recordNonFatal(ex)
                remoteConfigDependencyProvider.logDebug("JSON array is not valid for key $key  Result Json is $json")
                null
            }
        } catch (e: JsonSyntaxException) {
            recordNonFatal(e)
            remoteConfigDependencyProvider.logDebug("Json parse error $e")
            return null
        }
    }

    override fun <T> getObjectOld(clazz: Class<T>, key: String): T? {
        val json = getString(key) ?: return null
        return try {
            val je = JsonParser.parseString(json)
            return gsonLazy.value.fromJson(je, clazz)
        } catch (e: JsonSyntaxException) {
            // Stores the raw JSON under the Crashlytics info key so that the recorded exception
            // comes with its input.
            FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsTrackerConfig.info, json ?: "")
            recordNonFatal(e)
            remoteConfigDependencyProvider.logException(e, "Json parse error ")
            null
        }
    }

    override fun getString(key: String): String? {
        if (appConfigurationProvider.buildType().isDebuggable && debugRemoteConfigRepository.contains(key) && debugRemoteConfigRepository.isDebugEnabled()) {
            // May return null when the override holds no string for this key.
            return debugRemoteConfigRepository.getString(key)
        }
        if (remoteConfigValues.containsKey(key)) {
            // A non-String value in the loaded map gives null rather than its text.
            return remoteConfigValues[key] as? String
        }
        return if (defaultsApplied.get()) {
            reportMissingKey(key)
            firebaseRemoteConfig.getString(key)
        } else {
            defaultValues[key] as? String
        }
    }

    /**
     * A null string from getString reaches Gson, which returns null for null input.
     */
    override fun getObjectOld(type: Type, key: String): Any? {
        val json = getString(key)
        return try {
            gsonLazy.value.fromJson<Any>(json, type)
        } catch (e: JsonSyntaxException) {
            recordNonFatal(e)
            remoteConfigDependencyProvider.logDebug("Json parse error $e")
            null
        }
    }

    override fun initialize() {
        // A second call is ignored once a job exists, even if that job has finished.
        if (initJob != null) return
        // Runs on the IO dispatcher in GlobalScope, so the job is not cancelled with any caller.
        // The update listener is registered only after startup finishes.
        initJob = GlobalScope.launch(dispatcherProvider.io()) {
            initializeInternal()
            // Listen for Remote Config updates.
            firebaseRemoteConfig.addOnConfigUpdateListener(RemoteConfigRepositoryImplInitializeClosure1x1(this@RemoteConfigRepositoryImpl))
        }
    }

    internal suspend fun initializeInternal() {
        // Loads the cached file first, so that reads made during the Firebase fetch get those
        // values.
        if (remoteConfigLitresRepository.hasCacheFile()) {
            setRemoteConfigFromLitres()
        }
        // Defaults must be in Firebase before fetching, so that Firebase reads never fall back to
        // its static values.
        setDefaultValueToFirebase()
        if (!appConfigurationProvider.appConfiguration.isReadFree()) {
            val successfulFetch = fetchFirebaseValue()
            if (successfulFetch) {
                // After a successful fetch, the loaded values and their cache are dropped, so
                // getters read Firebase.
                remoteConfigValues = emptyMap()
                remoteConfigLitresRepository.clear()
                remoteConfigDependencyProvider.logDebug("Remote Config is successfully refreshed")
            } else if (networkChecker.hasConnection() && remoteConfigValues.isEmpty()) {
                setRemoteConfigFromLitres()
            }
            remoteConfigDependencyProvider.logDebug("Info lastFetchStatus ${firebaseRemoteConfig.info.lastFetchStatus} fetchTimeMillis ${Date(firebaseRemoteConfig.info.fetchTimeMillis)}")
        }
    }

    internal suspend fun fetchFirebaseValue(): Boolean {
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                fetchIntervalSeconds
            ).build()
        // The settings task is not awaited before the refresh starts.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        return internalRefresh()
    }

    /**
     * These converters parse strings and cast anything else, returning null on a failed parse or a
     * type mismatch.
     */
    private fun Any?.toBooleanValue() = when (this) {
        is String -> this.toBooleanStrictOrNull()
        else -> this as? Boolean
    }

    private fun Any?.toDoubleValue() = when (this) {
        is String -> this.toDoubleOrNull()
        else -> this as? Double
    }

    private fun Any?.toIntValue() = when (this) {
        is String -> this.toIntOrNull()
        else -> this as? Int
    }

    private fun Any?.toLongValue() = when (this) {
        is String -> this.toLongOrNull()
        else -> this as? Long
    }
}
