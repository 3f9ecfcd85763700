/*
 * Runs every trace in Firebase Performance and, when the Sentry sample rate is positive, in Sentry
 * too. Active work is kept in three maps keyed by trace title. Sentry work is either a top-level
 * transaction or a child span under a transaction named by its parent title. Stopping finishes the
 * Sentry side and stops the Firebase trace. The result of a stop tells whether a Firebase trace
 * was running.
 */
package ru.calvovel.android.performance

import android.os.Build
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.Sentry
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.models.LitresTrace
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository

class PerformanceRepositoryImpl(
    private val firebasePerformance: FirebasePerformance,
    private val sampleSentryRateRepository: SampleSentryRateRepository,
    private val appConfigurationProvider: AppConfigurationProvider
) : PerformanceRepository {

    /**
     * An entry is added on start and dropped on stop or remove.
     */
    private val firebaseTraces = mutableMapOf<String, Trace>()
    /**
     * Entries are only added or replaced here. They are what `startTraceSentry` looks up when a
     * parent title is given.
     */
    private val sentryTransactions = mutableMapOf<String, ITransaction>()
    /**
     * A span entry is dropped when the same title later starts as a top-level transaction.
     */
    private val sentrySpans = mutableMapOf<String, ISpan>()

    /**
     * A null sample rate counts as 0, which disables Sentry. The value is read once on first use.
     */
    private val sentryEnabled by lazy { (sampleSentryRateRepository.getSampleRate() ?: 0.0) > 0 }
    /**
     * Only handed to each `LitresTraceImpl`. `startTrace` here does not check it.
     */
    private val firebaseEnabled by lazy(LazyThreadSafetyMode.NONE) { firebasePerformance.isPerformanceCollectionEnabled }
    private val deviceType by lazy(LazyThreadSafetyMode.NONE) { Build.MANUFACTURER + " " + Build.MODEL }

    override fun getLitresTrace(traceTitle: String): LitresTrace {
        return LitresTraceImpl(
            traceTitle = traceTitle,
            sentryEnabled = sentryEnabled,
            firebaseEnabled = firebaseEnabled,
            deviceType = deviceType,
        )
    }

    /**
     * Drops the Firebase trace without stopping it. A registered span is aborted and wins over a
     * transaction of the same title. The Sentry map entries stay.
     */
    override fun removeTrace(traceTitle: String) {
        firebaseTraces.remove(traceTitle)

        val registeredSentrySpan = sentrySpans[traceTitle]
        if (registeredSentrySpan != null) {
            registeredSentrySpan.removeSpan()
            return
        }

        val registeredSentryTransaction = sentryTransactions[traceTitle]
        registeredSentryTransaction?.removeTrace()
    }

    /**
     * `parentTraceTitle` affects only Sentry nesting. Firebase traces are always flat.
     */
    override fun startTrace(traceTitle: String, parentTraceTitle: String?) {
        if (sentryEnabled) {
            startTraceSentry(
                traceTitle = traceTitle,
                parentTraceTitle = parentTraceTitle,
            )
        }
        startTraceFirebase(traceTitle = traceTitle)
    }

    /**
     * Returns true only if a Firebase trace with this title was running.
     */
    override fun stopTrace(traceTitle: String): Boolean {
        stopTraceSentry(traceTitle)
        return stopTraceFirebase(traceTitle)
    }

    private fun startTraceSentry(
        traceTitle: String,
        parentTraceTitle: String?,
    ) {
        // Parents are looked up only among transactions, so nesting goes one level deep.
        val parentSpan = parentTraceTitle?.let { sentryTransactions[it] }
        // Only the name sent to Sentry gets the dev prefix. Map keys stay the plain title.
        val sentryTraceTitle = traceTitle.appendDevPrefix(appConfigurationProvider.buildType().isDebuggable)
        if (parentSpan != null) {
            parentSpan.startChild(SENTRY_OPERATION, sentryTraceTitle).also {
                it.setTag(KEY_DEVICE_TYPE, deviceType)
                sentrySpans[traceTitle] = it
            }
        } else {
            Sentry.startTransaction(sentryTraceTitle, SENTRY_OPERATION).also {
                it.setTag(KEY_DEVICE_TYPE, deviceType)
                // `stopTraceSentry` checks spans first, so a leftover span here would be finished
                // instead of this transaction.
                sentrySpans.remove(traceTitle)
                sentryTransactions[traceTitle] = it
            }
        }
    }

    private fun stopTraceSentry(traceTitle: String) {
        // If a span exists, its `finish` yields `Unit`, so the transaction is not finished as
        // well.
        sentrySpans[traceTitle]?.finish()
            ?: sentryTransactions[traceTitle]?.finish()
    }

    /**
     * Reuses a trace already registered for the title, or else creates and registers one. It then
     * starts it and tags the device.
     */
    private fun startTraceFirebase(traceTitle: String) = (
        firebaseTraces[traceTitle] ?: firebasePerformance.newTrace(traceTitle).also {
            firebaseTraces[traceTitle] = it
        }
    ).also {
        it.start()
        it.putAttribute(KEY_DEVICE_TYPE, deviceType)
    }

    private fun stopTraceFirebase(traceTitle: String): Boolean {
        firebaseTraces[traceTitle]?.also { trace ->
            trace.stop()
            // Removed after stopping, so a second stop of the same title returns false.
            firebaseTraces.remove(traceTitle)
            return true
        }
        return false
    }

    companion object {
        private const val KEY_DEVICE_TYPE = "device_type"
    }
}
