/*
 * Keeps a queue of views pre-inflated from one layout so a list can take ready views instead of
 * inflating each one. Fill tasks run on a cached thread pool up to poolCapacity. getView polls the
 * queue, inflates on the calling thread when the queue is empty, and schedules a refill once it
 * runs low. Construction registers the object with the lifecycle. Destroy empties the queue, sets
 * the flag that ends fill loops, and shuts the executor down.
 */
package ru.calvovel.android.commons.baseui.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

class CardLayoutInflater @JvmOverloads constructor(
    private val context: Context,
    lifecycle: Lifecycle,
    private val layoutResId: Int,
    private val poolCapacity: Int = DEFAULT_CAPACITY,
    private val poolFactor: Float = DEFAULT_FACTOR,
    private val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) : DefaultLifecycleObserver {

    /** Пул создания View **/
    private val viewPool = LinkedBlockingDeque<View>()

    /** Пул тредов **/
    private val executor = Executors.newCachedThreadPool()

    /** Флаг окончания работы **/
    @Volatile
    private var isDestroyed = false

    /** Базовый инфлейтер, для устранения любой идеи о кеше **/
    class BasicInflater(context: Context?) : LayoutInflater(context) {

        companion object {
            private val CLASS_PREFIXES = arrayOf(
                "android.widget.",
                "android.webkit.",
                "android.app."
            )
        }

        override fun cloneInContext(newContext: Context): LayoutInflater {
            return BasicInflater(newContext)
        }

        /**
         * Пытается создать View по стандартным префиксам пакетов Android,
         * иначе делегирует базовой реализации.
         */
        override fun onCreateView(name: String, attrs: AttributeSet): View {
            // Each prefix is tried in turn, and a ClassNotFoundException only moves on to the next
            // one, so a tag like TextView resolves under android.widget. first.
            CLASS_PREFIXES.forEach {
                try {
                    val view = createView(name, it, attrs)
                    if (view != null) return view
                } catch (e: ClassNotFoundException) {
                }
            }
            return super.onCreateView(name, attrs)
        }
    }

    fun getView(): View {
        val view = viewPool.poll() ?: BasicInflater(context).inflate(layoutResId, null)
        // A refill is scheduled when the size falls below capacity times factor. With the defaults
        // 10 and 0.7 the threshold is 7, so taking a view that leaves 6 queues a task that
        // inflates back up to 10.
        if (viewPool.size < poolCapacity * poolFactor) executor.submit { generateViews() }
        // Views are inflated with a null root, so the layout params from their XML root are not
        // applied; each view handed out gets RecyclerView params of width by height instead.
        view.layoutParams = RecyclerView.LayoutParams(width, height)
        return view
    }

    fun startGenerate() {
        executor.submit { generateViews() }
    }

    /** Заполняет пул до заданной ёмкости, пока инфлейтер не уничтожен **/
    private fun generateViews() {
        while (!isDestroyed && viewPool.size < poolCapacity) {
            viewPool.add(BasicInflater(context).inflate(layoutResId, null))
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewPool.clear()
        isDestroyed = true
        executor.shutdown()
    }

    companion object {
        const val DEFAULT_CAPACITY = 10
        const val DEFAULT_FACTOR = 0.7F
    }
}
