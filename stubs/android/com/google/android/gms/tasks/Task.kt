// Stand-in for Google Play services' Task (the real one comes with Play services): a result that
// completes once, with a value or an exception. Listeners added before completion are called when it
// completes; a listener added afterwards is called right away.
package com.google.android.gms.tasks

class Task<T> internal constructor() {
    private var completed = false
    private var value: T? = null
    private var failure: Exception? = null
    private val listeners = mutableListOf<OnCompleteListener<T>>()

    val isComplete: Boolean
        get() = synchronized(this) { completed }

    val isSuccessful: Boolean
        get() = synchronized(this) { completed && failure == null }

    val exception: Exception?
        get() = synchronized(this) { failure }

    /** Throws IllegalStateException before completion, and a RuntimeException wrapping the failure. */
    val result: T
        get() = synchronized(this) {
            check(completed) { "Task is not yet complete" }
            failure?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            value as T
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        val callNow = synchronized(this) {
            if (!completed) listeners.add(listener)
            completed
        }
        if (callNow) listener.onComplete(this)
        return this
    }

    internal fun setResult(result: T) = complete(result, null)

    internal fun setException(exception: Exception) = complete(null, exception)

    private fun complete(result: T?, exception: Exception?) {
        val toCall = synchronized(this) {
            check(!completed) { "Task is already complete" }
            completed = true
            value = result
            failure = exception
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { it.onComplete(this) }
    }
}
