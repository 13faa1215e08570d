/*
 * Runs sign-in in a full-height bottom sheet that holds a web view. onCreateView clears cookies,
 * installs a WebViewClient and loads an authorization page that returns the token in the redirect
 * URL's fragment. When the page redirects to the app's own scheme, the client cuts out the access
 * token, saves it encrypted under TOKEN, starts HomeActivity and dismisses the sheet.
 * onCreateDialog adds a show listener that sizes the sheet to the window.
 */
package tr.com.cyriro.seatlive.ui.login.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.FragmentLoginDialogBinding
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity

class LoginDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding : FragmentLoginDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_dialog, container, false)

        binding.webview.settings.javaScriptEnabled = true
        // Cookies are cleared before the page loads so that cookies left by an earlier web session
        // are not sent with the sign-in request.
        clearCookies()
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                val url = request?.url.toString()
                // Only the part before # is logged, so the access token, which the redirect
                // carries after #, stays out of the log.
                Log.d("URL2: ", url.substringBefore("#"))
                if(url.contains("tr.com.cyriro.vw-live://#access_token")){
                    // 38 is the length of "tr.com.cyriro.vw-live://#access_token="
                    val token = url.substring(38, url.indexOf("&token_type"))
                    SharedPref.getInstance(requireContext()).saveCrypt("TOKEN", token)
                    val intent = Intent(activity, HomeActivity::class.java)
                    startActivity(intent)
                    // The redirect is handled here, so the web view does not load it and the sheet
                    // closes.
                    dismiss()
                    return true
                }

                // Any other URL goes to the default handling, and the web view loads it as usual.
                return super.shouldOverrideUrlLoading(view, request)
            }



            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.d("Error1: ", request.toString())
                super.onReceivedError(view, request, error)

            }

        }
        binding.webview.loadUrl("https://www.auth-portal.example/im/connect/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=tr.com.cyriro.vw-live%3A%2F%2F&response_type=token&scope=web_api")

        binding.close.setOnClickListener(this)
        return binding.root
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's view can only be found once the dialog is shown, so the sizing runs in the
        // show listener and not here.
        dialog.setOnShowListener { di -> setupFullHeight(di as BottomSheetDialog) }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        // Opening the sheet expanded with skipCollapsed set means a downward drag dismisses it
        // instead of stopping at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        // The sheet height is the full display height in pixels. The cast above holds only while
        // the fragment's context is an Activity.
        return displayMetrics.heightPixels
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.close){
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        val TAG: String = LoginDialogFragment::class.java.simpleName

        /**
         * newInstance takes no arguments and returns a new sheet on each call.
         */
        @JvmStatic
        fun newInstance() = LoginDialogFragment()
    }
}
