/*
 * Runs one of three side-effect tasks chosen by caseId, casting target to the type that task
 * needs. The last branch empties the queue d completely, then either uploads the samples or, if a
 * reports disabled, logs, sets f and returns without uploading.
 */
package androidx.activity

import android.util.Log
import androidx.media3.exoplayer.video.e_2.a_2
import ru.ok.tracer.lite.performance.metrics.PerfSampleLite
import ru.ok.tracer.lite.performance.metrics.TracerPerformanceMetricsLite

class MultiActionRunnable(@JvmField val target: Any?, @JvmField val caseId: Int) : Runnable {
            override fun run() {
                when (caseId) {
                    0 -> {
                        ComponentActivity.m(target as ComponentActivity)
                        return
                    }
                    1 -> {
                        (target as a_2).`this$0`.h.onFrameDropped()
                        return
                    }
                    else -> {
                        val metrics = target as TracerPerformanceMetricsLite
                        // If the PERFORMANCE_METRICS limit check reports limited, nothing is
                        // drained: the samples stay queued and only an error is logged.
                        if (!metrics.b.isLimited("PERFORMANCE_METRICS", null)) {
                            // Drain all queued samples before uploading
                            val samples = buildList {
                                while (true) {
                                    // A null from poll() ends the loop, so samples added after
                                    // that point wait for a later run.
                                    val sample: PerfSampleLite = metrics.d.poll() ?: break
                                    add(sample)
                                }
                            }
                            // This check runs after the drain, so when it is true the drained
                            // samples are dropped rather than uploaded.
                            if (metrics.a.isDisabled()) {
                                Log.d("Tracer", "Tracer is disabled")
                                metrics.f = true
                                return
                            }
                            metrics.c.upload(samples)
                            return
                        }
                        Log.e("Tracer", "Feature PERFORMANCE_METRICS limited")
                        return
                    }
                }
            }
        }
