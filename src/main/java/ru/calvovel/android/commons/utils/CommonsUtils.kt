/*
 * Loose helpers with no shared state: HTML to trimmed text, a coroutine click gate,
 * drawable-to-bitmap and rotated drawables, a touch listener that keeps horizontal drags inside a
 * RecyclerView, timed logging and ISO date formatting. Each debounce call and each listener keeps
 * its own captured variables, and the rotation helpers fall back to the CoreDependencyStorage
 * context when given null.
 */
package ru.calvovel.android.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.MotionEvent
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.utils.extensions.FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.utils.TextUtils

/**
 * Method convert string with html style to common string without html tags
 */
/** True when the whole string is a mail address. */
fun String.isEmailValid(): Boolean = TextUtils.isEmailValid(this)

fun convertFromHtml(html: String): CharSequence =
    Html.fromHtml(html, 0).let { text ->
        var result: CharSequence = text
        // Strips every trailing newline, so text that Html leaves as "Hi\n\n" comes back as "Hi";
        // an empty result ends the loop because lastOrNull is then null.
        while (result.lastOrNull() == '\n') {
            result = result.subSequence(0, result.length - 1)
        }
        result
    }

/**
 * The JVM name keeps this extension apart from the top-level function, which has the same JVM
 * signature.
 */
@JvmName("convertFromHtmlOf")
fun String.convertFromHtml(): CharSequence = convertFromHtml(this)

/**
 * Устанавливаем задержку на повторное нажатие
 * @param delayMillis - время которое пользователь должен ждать nможет повторно нажать на кнопку
 * @param scope Скоуп, в котором запускается действие
 * @param action Выполняемое действие
 */
@Deprecated("Это даже не работает. Используйте debouncedClickListener")
fun debounce(
    delayMillis: Long = 1000L, // Милисекнуды периода, расчитываемого с первого вызова.
    // По его истечению сбросится  debounceJob.
    scope: CoroutineScope = MainScope(),
    action: () -> Unit
): () -> Unit {
    // Shared by every call of the returned lambda; non-null means a launch is still running its
    // action or its wait.
    var debounceJob: Job? = null // контекст, задающий время последнего вызова
    return {
        // если вызов первый или после delayMillis, то выполнить
        if (debounceJob == null) {
            // The first call runs action, waits delayMillis and then clears the job; calls made
            // before that find the job set and do nothing. With 1000 ms and a quick action, calls
            // at 0, 300 and 1200 ms run it at 0 and 1200.
            debounceJob = scope.launch {
                action()
                delay(delayMillis)
                debounceJob = null
            }
        }
        // иначе игнор последующих вызовов в пределах delayMillis
    }
}

/**
 * A BitmapDrawable hands back its own bitmap; any other drawable is painted into a new ARGB_8888
 * bitmap of its intrinsic size. The drawable must not be null.
 */
fun drawableToBitmap(drawable: Drawable?): Bitmap {
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }
    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds must cover the canvas, or the drawable paints at whatever bounds it had before.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * The listener never consumes events itself but asks the parents not to intercept, so a horizontal
 * drag stays with the RecyclerView.
 */
fun getBlockingChangeScreenListener(): RecyclerView.OnItemTouchListener{
    return object : RecyclerView.OnItemTouchListener {
        var downX = 0f
        var downY = 0f
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            val action = event.action
            // Walks to the topmost ViewParent.
            var currentView: ViewParent = rv.parent
            while (currentView.parent != null) {
                currentView = currentView.parent
            }
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY
                    // Deltas run from the previous event, not from the down point: going from
                    // (10,10) to (14,12) gives 4 and 2, so the parent stays blocked.
                    if (abs(deltaX) > 1 && abs(deltaX) > abs(deltaY)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_DOWN -> {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rv.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}

fun getRotateDrawable(context: Context?, bitmap: Bitmap, angle: Float): Drawable {
    val con = context?: CoreDependencyStorage.getCoreDependency().context
    val drawable = object : BitmapDrawable(con.resources, bitmap) {
        // Rotates about the bitmap's center with integer halves: a 101 by 50 bitmap turns around
        // (50, 25). save and restore keep the rotation off later drawing on the same canvas.
        override fun draw(canvas: Canvas) {
            canvas.save()
            canvas.rotate(angle, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
            super.draw(canvas)
            canvas.restore()
        }
    }
    return drawable
}

/**
 * Being inline, block may call suspend functions when the caller can. Logs through d as "taskName:
 * ms", e.g. "load: 42".
 */
inline fun <T> Logger.logMeasuredTime(taskName: String, tag: String = "MeasureTime",  block: () -> T): T {
    val result: TimedValue<T> = measureTimedValue { block() }
    d(tag, taskName+": "+result.duration.inWholeMilliseconds)
    return result.value
}

fun getRotateDrawable(context: Context?, drawableId: Int, angle: Float): Drawable? {
    val ctx = context?: CoreDependencyStorage.getCoreDependency().context
    return getRotateDrawable(ctx, drawableToBitmap(
        ContextCompat.getDrawable(ctx, drawableId)),
        angle
    )
}

/** The time in ISO 8601 with the zone's offset, e.g. 2024-05-01T12:00:00+03:00. */
fun formatByIso(time: Long, timeZone: TimeZone): String =
    SimpleDateFormat(FOUNDATION_DATE_PATTERN_WITH_TIME_ZONE, Locale.US)
        .apply { this.timeZone = timeZone }
        .format(Date(time))
