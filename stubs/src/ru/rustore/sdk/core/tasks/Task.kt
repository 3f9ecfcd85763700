// Stand-in: the RuStore SDK core's tasks (ru.rustore.sdk:core), which no registry serves: a task
// that ends once, with a result or an error; listeners added after the end run at once.
package ru.rustore.sdk.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

fun interface OnCompletionListener {
    fun onComplete(throwable: Throwable?)
}

/** The error a cancelled task ends with. */
class TaskCancellationException : RuntimeException("Task was cancelled")

class Task<T> private constructor() {
    private var done = false
    private var result: T? = null
    private var error: Throwable? = null
    private val successListeners = mutableListOf<OnSuccessListener<T>>()
    private val failureListeners = mutableListOf<OnFailureListener>()
    private val completionListeners = mutableListOf<OnCompletionListener>()

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        synchronized(this) { if (!done) { successListeners.add(listener); return this } }
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        synchronized(this) { if (!done) { failureListeners.add(listener); return this } }
        error?.let(listener::onFailure)
        return this
    }

    fun addOnCompletionListener(listener: OnCompletionListener): Task<T> {
        synchronized(this) { if (!done) { completionListeners.add(listener); return this } }
        listener.onComplete(error)
        return this
    }

    private fun finish(value: T?, throwable: Throwable?) {
        synchronized(this) {
            if (done) return
            done = true
            result = value
            error = throwable
        }
        @Suppress("UNCHECKED_CAST")
        if (throwable == null) successListeners.forEach { it.onSuccess(value as T) }
        else failureListeners.forEach { it.onFailure(throwable) }
        completionListeners.forEach { it.onComplete(throwable) }
        successListeners.clear(); failureListeners.clear(); completionListeners.clear()
    }

    companion object {
        fun <T> success(value: T): Task<T> = Task<T>().apply { finish(value, null) }
        fun <T> failure(throwable: Throwable): Task<T> = Task<T>().apply { finish(null, throwable) }
    }
}
