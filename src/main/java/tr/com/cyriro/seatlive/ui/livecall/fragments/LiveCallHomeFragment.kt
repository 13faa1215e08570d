/*
 * Hosts the live-call screen, which has a two-tab bar that switches a navigation host between a
 * daily and a monthly view, and a loading overlay. onCreateView registers the Firebase device
 * token, moves the page below the status bar and asks for the meeting list. onViewCreated then
 * adds the tabs, restores the chosen tab from the view model and starts observing. Page ids are
 * tab indexes, 0 for daily and 1 for monthly, and both tab clicks and setPage calls from child
 * fragments flow through pageIdLiveData.
 */
package tr.com.cyriro.seatlive.ui.livecall.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.FragmentLiveCallHomeBinding
import tr.com.cyriro.seatlive.network.request.DeviceTokenRequest
import tr.com.cyriro.seatlive.ui.livecall.viewmodels.LiveCallViewModel
import tr.com.cyriro.seatlive.utils.StatusBarChange

class LiveCallHomeFragment : Fragment() {

    private lateinit var binding: FragmentLiveCallHomeBinding
    private lateinit var liveCallViewModel: LiveCallViewModel
    private lateinit var tablayout:TabLayout
    private var currentFragment:String?=null
    /**
     * getInstance reuses the cached fragment, while newInstance always replaces it, so later
     * getInstance calls return the newest one.
     */
    companion object{
        @JvmStatic
        private var liveCallHomeFragment: LiveCallHomeFragment? = null
        @JvmStatic
        fun getInstance(): LiveCallHomeFragment {
            if (liveCallHomeFragment == null)
                liveCallHomeFragment = LiveCallHomeFragment()
            return liveCallHomeFragment!!
        }
        @JvmStatic
        fun newInstance():LiveCallHomeFragment{
            liveCallHomeFragment = LiveCallHomeFragment()
            return liveCallHomeFragment!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is activity-scoped, so CallMonthlyFragment shares this page state.
        liveCallViewModel = ViewModelProvider(requireActivity())[LiveCallViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_live_call_home, container, false)
        firebaseInit()
        statusBarSettings()
        // This runs on every view creation, so the meeting list is requested again whenever the
        // view is rebuilt.
        liveCallViewModel.getMeetingList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tablayout = view.findViewById(R.id.tab_layout)
        init()
        tabSettings()
        observers()
    }
    private fun firebaseInit(){
        // The try only covers starting the request, so exceptions thrown later inside the
        // completion listener are not caught here.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener{ task->
                if (!task.isSuccessful) return@addOnCompleteListener
                val token = task.result
                liveCallViewModel.refreshDeviceToken(DeviceTokenRequest(token, 2))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun observers(){
        // Selecting a tab that is already selected goes to onTabReselected, which does nothing, so
        // the setPage call inside onTabSelected does not start a loop.
        liveCallViewModel.pageIdLiveData.observe(viewLifecycleOwner){
            if (it!=null){
                // getTabAt returns null for an index outside the two tabs, and the safe call then
                // skips it.
                val tab = tablayout.getTabAt(it)
                tab?.select()
            }
        }
        liveCallViewModel.isLoading.observe(viewLifecycleOwner){
            if (it)
                binding.loading.loadingArea.visibility = View.VISIBLE
            else
                binding.loading.loadingArea.visibility = View.GONE
        }
    }

    private fun init(){
        binding.loading.message.text = resources.getString(R.string.loading)
    }

    private fun tabSettings(){
        // The order of these calls defines the page ids, giving index 0 to the daily view and 1 to
        // the monthly view.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Günlük Görünüm"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Aylık Görünüm"))

        val pageId:Int? = liveCallViewModel.pageIdLiveData.value
        // The listener is attached only after this point, so restoring the tab here changes the
        // tab bar but not the nav host.
        if (pageId!=null){
            val tab = tablayout.getTabAt(pageId)
            tab?.select()
        }else
            liveCallViewModel.setPage(0)
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each branch navigates with a fixed action id and then records the page, so
                // pageIdLiveData follows the tab the user chose.
                when (tablayout.selectedTabPosition) {
                    0 -> {
                        Navigation.findNavController(binding.navHost).navigate(R.id.action_callMonthlyFragment_to_callDailyFragment)
                        liveCallViewModel.setPage(0)
                    }
                    1 -> {
                        Navigation.findNavController(binding.navHost).navigate(R.id.action_callDailyFragment_to_callMonthlyFragment)
                        liveCallViewModel.setPage(1)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun statusBarSettings(){
        val view = binding.page
        val paramsMargin = view.layoutParams as ViewGroup.MarginLayoutParams

        val statusBarHeight = StatusBarChange.getInstance().getStatusBarHeight(requireContext())
        // For example, a 24-pixel status bar and a dp_large of 16 pixels give a top margin of 40
        // pixels, because the float sum is truncated by toInt.
        val totalHeight = (statusBarHeight + view.resources.getDimension(R.dimen.dp_large)).toInt()
        paramsMargin.setMargins(0, totalHeight, 0, 0)

        // Assigning layoutParams again makes the view lay itself out with the new margin.
        view.layoutParams = paramsMargin
    }
}
