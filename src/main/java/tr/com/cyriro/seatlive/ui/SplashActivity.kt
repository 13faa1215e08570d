/*
 * Splash screen that shows a layout, adjusts the status bar and initializes Firebase, then after a
 * delay opens either login or home depending on the stored token. Both routes call finishAffinity,
 * which finishes the splash and any activities below it in the task, so back cannot return to
 * them.
 */
package tr.com.cyriro.seatlive.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.ui.home.activity.HomeActivity
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.utils.StatusBarChange

class SplashActivity : AppCompatActivity() {
    /**
     * Holds the delayed routing callback so that onDestroy can remove it.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        StatusBarChange.getInstance().statusFragment(this, 1)

        FirebaseApp.initializeApp(this)
        // After 3000 ms, a missing or empty stored token sends the user to login; any other token
        // goes home. Leaving the splash screen first cancels it in onDestroy.
        handler.postDelayed({
            val token = SharedPref.getInstance(this).getStringCrypt("TOKEN")

            if (token.isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finishAffinity()
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }

        }, 3000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
