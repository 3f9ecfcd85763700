package monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.Duration
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException

/**
 * Records a database sync that took longer than allowed as a non-fatal exception; the params are
 * set as Crashlytics custom keys first. tableName, when given, is added as the "table" key.
 */
fun reportSlowDbSync(duration: Duration, tableName: String?, params: Map<String, String>) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    params.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
    tableName?.let { crashlytics.setCustomKey("table", it) }
    crashlytics.recordException(DatabaseTimeoutException(duration))
}
