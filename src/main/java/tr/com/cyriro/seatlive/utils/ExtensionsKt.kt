/*
 * Kotlin extension helpers for styling TextView text, hiding the soft keyboard, and small String
 * and Uri conveniences. JvmName gives Java callers the class name ExtensionsKt.
 */
@file:JvmName("ExtensionsKt")

package tr.com.cyriro.seatlive.utils

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * The text must already be set as a Spannable, or the cast throws. The range from start to end
 * becomes bold, colored and clickable, and LinkMovementMethod is what lets the ClickableSpan
 * receive taps.
 */
fun TextView.withClickableSpan(start: Int, end: Int, color: Int, onClickListener: () -> Unit): TextView {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    (text as Spannable).apply {
        setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun TextView.withBoldSpan(start: Int, end: Int): TextView {
    movementMethod = LinkMovementMethod.getInstance()
    (text as Spannable).setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Bolds only the first occurrence of boldText. If boldText is absent, indexOf gives -1, setSpan
 * throws and the catch leaves the text unstyled, which is also what happens to text that is not a
 * Spannable.
 */
fun TextView.withBoldSpan(boldText: String): TextView {
   try {
    movementMethod = LinkMovementMethod.getInstance()
    val start = text.indexOf(boldText)
    val end = start + boldText.length
    (getText() as Spannable).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (e:Exception){

   }
    return this
}
/**
 * Does nothing when the view, its context or the input service is missing.
 */
fun View?.hideKeyboard() {
    val inputMethodManager =
        this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(this?.windowToken, 0)
}

fun String.append(appendableString: String) = StringBuilder(this).append(appendableString).toString()

fun Uri.getFirstPathSegment() =
    if (!pathSegments.isNullOrEmpty()) pathSegments[0]
    else null
