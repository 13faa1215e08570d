/*
 * Hosts a three-tab home screen and swaps fragments into one container. Startup runs as a chain:
 * an optional result dialog is chosen from an intent extra, then the view model fetches a
 * substatus code. Its observer stores the code in the TurkuazSubStatus singleton and requests the
 * user profile. A non-null profile finally opens the first tab and enables tab clicks.
 * currentFragment records which tab is shown: openFragment sets it on each switch, and the
 * back-stack listener resets it after Back. Tapping the chat or calendar tab while it is already
 * shown rebuilds that fragment in place instead of pushing a duplicate.
 */
package tr.com.cyriro.seatlive.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.ActivityHomeBinding
import tr.com.cyriro.seatlive.model.TurkuazSubStatus
import tr.com.cyriro.seatlive.network.response.common.ErrorControlResponse
import tr.com.cyriro.seatlive.network.response.getUserProfile.GetUserProfileResponse
import tr.com.cyriro.seatlive.ui.calendar.fragments.CalendarFragment
import tr.com.cyriro.seatlive.ui.home.viewmodel.HomeViewModel
import tr.com.cyriro.seatlive.ui.livecall.fragments.LiveCallHomeFragment
import tr.com.cyriro.seatlive.ui.profile.fragments.ProfileFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.HappyDialogFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.SadDialogFragment
import tr.com.cyriro.seatlive.utils.AlertDialogWarning
import tr.com.cyriro.seatlive.utils.StatusBarChange

class HomeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: ActivityHomeBinding

    /**
     * These tags are only compared with currentFragment. They are never given to the
     * FragmentManager.
     */
    private val LIVE_HOME_FRAGMENT = "LiveHomeFragment"
    private val CALENDAR_FRAGMENT = "CalendarFragment"
    private val PROFILE_FRAGMENT = "ProfileFragment"
    private var currentFragment = LIVE_HOME_FRAGMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Runs before this activity commits any fragment.
        ProfileFragment.clearInstance()
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // A missing extra yields 0, which matches neither branch, so no dialog is shown.
        val resultPageType = intent.getIntExtra("resultPageType", 0)

        // result sayfasından geliyor ise bunu prompt olarak göster
        when (resultPageType) {
            1 -> {
                val happy = HappyDialogFragment.newInstance()
                happy.show(supportFragmentManager, "Show Happy Sheet")
            }
            2 -> {
                val sad = SadDialogFragment.newInstance()
                sad.show(supportFragmentManager, "Show Sad Sheet")
            }
        }

        // Observers are registered before getSubstatusCode starts the data chain.
        statusBarSettings()
        init()
        observers()
        homeViewModel.getSubstatusCode()
    }

    private fun init() {
        binding.loading.message.text = resources.getString(R.string.loading)
        // Back pops to an earlier tab, so currentFragment and the marked tab follow the fragment
        // shown after each back-stack change.
        supportFragmentManager.addOnBackStackChangedListener {
            // An empty container or any other fragment type maps to the live home tab.
            currentFragment = when (supportFragmentManager.findFragmentById(R.id.container)) {
                is CalendarFragment -> CALENDAR_FRAGMENT
                is ProfileFragment -> PROFILE_FRAGMENT
                else -> LIVE_HOME_FRAGMENT
            }
            binding.tabChat.isSelected = currentFragment == LIVE_HOME_FRAGMENT
            binding.tabCalendar.isSelected = currentFragment == CALENDAR_FRAGMENT
            binding.tabProfile.isSelected = currentFragment == PROFILE_FRAGMENT
        }
    }

    private fun initAfterDataAcquired() {
        binding.loading.message.text = resources.getString(R.string.loading)

        // Opening the first tab also adds a back-stack entry, just as later tab switches do.
        openFragment(LiveCallHomeFragment.newInstance(), LIVE_HOME_FRAGMENT)
        binding.tabChat.isSelected = true
        // Tabs get their click listeners only here, so they ignore taps until the user profile has
        // arrived.
        binding.tabChat.setOnClickListener(this)
        binding.tabCalendar.setOnClickListener(this)
        binding.tabProfile.setOnClickListener(this)
    }

    /**
     * Chooses between refreshing and opening from currentFragment. For example, tapping calendar
     * while calendar is shown detaches and reattaches it. Tapping it from chat replaces the
     * container and pushes a back-stack entry. The profile tab always opens anew, even when it is
     * already shown.
     */
    private fun bottomTabSetup(fragment: String) {
        if (fragment == LIVE_HOME_FRAGMENT) {
            binding.tabChat.isSelected = true
            binding.tabCalendar.isSelected = false
            binding.tabProfile.isSelected = false

            if (currentFragment == LIVE_HOME_FRAGMENT) refreshFragment(LiveCallHomeFragment.getInstance())
            else openFragment(LiveCallHomeFragment.getInstance(), LIVE_HOME_FRAGMENT)

        } else if (fragment == CALENDAR_FRAGMENT) {
            binding.tabChat.isSelected = false
            binding.tabCalendar.isSelected = true
            binding.tabProfile.isSelected = false

            if (currentFragment == CALENDAR_FRAGMENT) refreshFragment(CalendarFragment.getInstance())
            else openFragment(CalendarFragment.getInstance(), CALENDAR_FRAGMENT)

        } else if (fragment == PROFILE_FRAGMENT) {
            binding.tabChat.isSelected = false
            binding.tabCalendar.isSelected = false
            binding.tabProfile.isSelected = true

            openFragment(ProfileFragment.getInstance(), PROFILE_FRAGMENT)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.tabChat -> bottomTabSetup(LIVE_HOME_FRAGMENT)
            R.id.tabCalendar -> bottomTabSetup(CALENDAR_FRAGMENT)
            R.id.tabProfile -> bottomTabSetup(PROFILE_FRAGMENT)
        }
    }

    private fun openFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        // Each switch pushes an entry, so Back returns to the previous tab and fires the listener
        // in init.
        fragmentTransaction.addToBackStack(null)
        // commit applies the change asynchronously, but currentFragment is updated straight away
        // on the next line.
        fragmentTransaction.commit()

        // refreshFragment never changes this; the back-stack listener in init sets it after Back.
        currentFragment = tag
    }

    private fun refreshFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        // Detaching, then attaching in a second transaction, rebuilds the fragment's view while
        // keeping the same instance (within one transaction the two cancel out).
        ft.detach(fragment)
        // commitNow forces the detach to finish before the attach transaction starts. Neither
        // transaction touches the back stack, so the listener does not fire.
        ft.commitNow()
        fragmentManager.beginTransaction().attach(fragment).commit()
    }

    private fun observers() {
        // A null code stops the chain here, and the user profile is not requested.
        homeViewModel.turkuazSubStatusMLD.observe(this) { code ->
            if (code != null) {
                val turkuazSubStatusModel = TurkuazSubStatus.getInstance()
                turkuazSubStatusModel.turkuazSubStatus = code
                homeViewModel.getUserProfile()
            }
        }

        // A null profile leaves the container empty and the tabs inactive.
        homeViewModel.userProfileMLD.observe(this) { userProfile: GetUserProfileResponse? ->
            if (userProfile != null) initAfterDataAcquired()
        }

        homeViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                binding.loading.loadingArea.visibility = View.VISIBLE
            } else {
                binding.loading.loadingArea.visibility = View.GONE
            }
        }

        homeViewModel.errorMld.observe(this) { errorControlResponse: ErrorControlResponse ->
            val dialogWarnings = AlertDialogWarning(this)
            val warning = getString(R.string.warning)
            dialogWarnings.showPop(warning, errorControlResponse)
            dialogWarnings.show()
        }
    }

    private fun statusBarSettings() {
        StatusBarChange.getInstance().statusFragment(this, 1)
    }
}
