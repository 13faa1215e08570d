/*
 * Extends AlertDialog.Builder with two showPop variants that set a title, a message, a
 * non-cancelable state and an OK button. Neither variant calls show(), so the caller must still
 * show the builder. The ErrorControlResponse variant turns the OK button into a sign-out path for
 * session-related status codes.
 */
package tr.com.cyriro.seatlive.utils

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.commons.NetworkConstants
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.network.api.VWLiveApi
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity

class AlertDialogWarning(context: Context) : AlertDialog.Builder(context) {
    fun showPop(title: String?, responseControl: ErrorControlResponse) {
        // This runs before setMessage, so an unauthorized response shows the try_again string
        // instead of the server's message.
        if (responseControl.statusCode != null && responseControl.statusCode == NetworkConstants.UN_AUTHORIZED_RESPONSE) responseControl.message = context.getString(R.string.try_again)
        setTitle(title)
        setMessage(responseControl.message)
        setCancelable(false)
        setPositiveButton(context.getString(R.string.alert_ok)) { dialog, which ->
            if (responseControl.statusCode != null && responseControl.statusCode == NetworkConstants.LOG_OUT_RESPONSE) {
                VWLiveApi.getInstance(context).clearVWLiveApiTokenService()
                VWLiveApi.getInstance(context).clearTurkuazApiTokenService()
                VWLiveApi.getInstance(context).clearVwTwilioTokenService()
                SharedPref.getInstance(context).removeCrypt("TOKEN")
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else if (responseControl.statusCode != null && responseControl.statusCode == NetworkConstants.UN_AUTHORIZED_RESPONSE) {
                VWLiveApi.getInstance(context).clearVWLiveApiTokenService()
                VWLiveApi.getInstance(context).clearTurkuazApiTokenService()
                VWLiveApi.getInstance(context).clearVwTwilioTokenService()
                SharedPref.getInstance(context).removeCrypt("TOKEN")
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    fun showPop(title: String?, message: String?) {
        setTitle(title)
        setMessage(message)
        setCancelable(false)
        // The listener is empty, so OK only dismisses the dialog.
        setPositiveButton(context.getString(R.string.alert_ok)) { dialog, which -> }
    }
}
