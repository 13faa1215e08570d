/*
 * Shows the happy dialog layout as a bottom sheet with one okay button that dismisses it;
 * newInstance passes no arguments, so nothing needs restoring.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.DialogHappyBinding

class HappyDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogHappyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_happy, container, false)
        binding.buttonOkay.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Styles the sheet with the app's bottom sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        @JvmStatic
        fun newInstance() = HappyDialogFragment()
    }
}
