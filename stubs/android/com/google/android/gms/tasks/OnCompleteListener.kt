// Stand-in for Google Play services' OnCompleteListener (the real one comes with Play services): told
// once when a Task completes.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
