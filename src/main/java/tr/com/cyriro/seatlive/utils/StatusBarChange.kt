/*
 * Offers one lazily created shared instance with helpers that set status-bar flags on an
 * activity's window and read the status bar height in pixels.
 */
package tr.com.cyriro.seatlive.utils

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

class StatusBarChange {

    companion object {
        private var statusBarChange: StatusBarChange? = null
        /**
         * The first call creates the instance, and later calls return that same object.
         */
        fun getInstance(): StatusBarChange {
            if (statusBarChange == null) {
                statusBarChange = StatusBarChange()
            }
            return statusBarChange!!
        }
    }

    fun statusFragment(fragmentActivity: FragmentActivity, type : Int) {
        var view = fragmentActivity.window.decorView

        // Each branch replaces all earlier flags. Type 1 asks for dark status-bar icons with
        // content behind the bar, and type 2 draws content behind it with a stable layout. Any
        // other value changes nothing.
        when (type) {
            1 -> {view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN}
            2 -> {view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE}
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        val resourceId: Int = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
