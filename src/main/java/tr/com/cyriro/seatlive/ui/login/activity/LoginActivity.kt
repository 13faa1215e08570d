/*
 * Shows the login screen, and each tap of its login button opens LoginDialogFragment as a bottom
 * sheet that carries out the web sign-in.
 */
package tr.com.cyriro.seatlive.ui.login.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ActivityLoginBinding
import tr.com.cyriro.seatlive.ui.login.fragments.LoginDialogFragment
import tr.com.cyriro.seatlive.utils.StatusBarChange

class LoginActivity : AppCompatActivity() {

    private lateinit var binding : ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        StatusBarChange.getInstance().statusFragment(this, 1)

        binding.login.setOnClickListener {
            // Each tap builds a new sheet, and the string is only the tag the fragment manager
            // files it under.
            LoginDialogFragment.newInstance().show(supportFragmentManager, "Show Bottom Sheet")
        }

    }


}
