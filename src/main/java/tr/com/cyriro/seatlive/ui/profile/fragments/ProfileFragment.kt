/*
 * Shows the signed-in user's name, surname and dealer from HomeViewModel and offers a sign-out
 * button. The ViewModel comes from requireActivity(), so this fragment shares one instance with
 * its host activity, and userProfileMLD must already hold a profile before this view is created.
 * Signing out clears the API token services and the stored TOKEN, then restarts at LoginActivity
 * as the only screen.
 */
package tr.com.cyriro.seatlive.ui.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.FragmentProfileBinding
import tr.com.cyriro.seatlive.datamanager.SharedPref
import tr.com.cyriro.seatlive.network.api.VWLiveApi
import tr.com.cyriro.seatlive.network.response.getUserProfile.GetUserProfileResponse
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel
import tr.com.cyriro.seatlive.ui.login.activity.LoginActivity
import tr.com.cyriro.seatlive.utils.StatusBarChange

class ProfileFragment : Fragment(), View.OnClickListener {

    private lateinit var binding : FragmentProfileBinding
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var userProfile: GetUserProfileResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        statusBarSettings()
        // The non-null assertion throws if the profile has not been loaded before the view is
        // built.
        userProfile = homeViewModel.userProfileMLD.value!!
        init()
        return binding.root
    }

    private fun init() {
        userProfile = homeViewModel.userProfileMLD.value!!
        binding.nameText.setText(userProfile.userName)
        binding.surnameText.setText(userProfile.userSurname)
        binding.dealerText.setText(userProfile.dealerName)
        binding.buttonExit.setOnClickListener(this)
    }

    private fun statusBarSettings() {
        val view = binding.page
        // The top margin is the status bar height plus the dp_large dimension, both in pixels. For
        // example, 63 + 42.5 gives 105.5, and toInt makes a margin of 105.
        var marginTop = StatusBarChange.getInstance().getStatusBarHeight(requireContext()) + view.resources.getDimension(R.dimen.dp_large)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, marginTop.toInt(), 0, 0)
        view.layoutParams = params
    }

    companion object {
        /**
         * Every getInstance call returns this one cached fragment until clearInstance sets it back
         * to null.
         */
        private var profileFragment: ProfileFragment? = null

        @JvmStatic
        fun getInstance(): ProfileFragment {
            if (profileFragment == null) {
                profileFragment = ProfileFragment()
            }
            return profileFragment!!
        }

        @JvmStatic
        fun clearInstance() {
            profileFragment = null
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.buttonExit){
            // All three token services held by VWLiveApi are cleared, and the encrypted TOKEN
            // entry is removed, before the login screen starts.
            VWLiveApi.getInstance(requireContext()).clearVWLiveApiTokenService()
            VWLiveApi.getInstance(requireContext()).clearTurkuazApiTokenService()
            VWLiveApi.getInstance(requireContext()).clearVwTwilioTokenService()
            SharedPref.getInstance(requireContext()).removeCrypt("TOKEN")
            // finishAffinity closes this task's activities, so Back cannot return to the signed-in
            // screens.
            requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
            requireActivity().finishAffinity()
        }
    }
}
