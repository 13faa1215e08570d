/*
 * Shows each DataResponse as one row of the picker layout and reports a tap on the row to an
 * OnPickerSelectedListener with that item's code and parameterValue. Rows are read by position
 * from the list as it was passed in, so the row count follows that list's size.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import tr.com.cyriro.seatlive.R
import tr.com.cyriro.seatlive.databinding.PickerItemLayoutBinding
import tr.com.cyriro.seatlive.network.response.getSubStatus.DataResponse
import tr.com.cyriro.seatlive.ui.twiliovideo.fragments.FeedbackDialogFragment
import tr.com.cyriro.seatlive.ui.twiliovideo.interfaces.OnPickerSelectedListener

class PickerItemAdapter(private val turkuazSubStatus: java.util.ArrayList<DataResponse>, tag: String) :
        RecyclerView.Adapter<PickerItemAdapter.MyViewHolder>() {

    /**
     * This is a new FeedbackDialogFragment of its own, not the sheet on screen. Its
     * onPickerSelected reaches the visible sheet only through the code, picker dialog and binding
     * that its class keeps in the companion object.
     */
    private val onPickerSelectedListener: OnPickerSelectedListener = FeedbackDialogFragment()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.picker_item_layout, parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = turkuazSubStatus[position]
        holder.setBind(item, onPickerSelectedListener)
    }

    override fun getItemCount(): Int {
        return turkuazSubStatus.size
    }

    class MyViewHolder(private val pickerDialogItemBinding: PickerItemLayoutBinding) : RecyclerView.ViewHolder(pickerDialogItemBinding.root) {

        /**
         * Text and both click handlers are set again on every bind, so a recycled holder always
         * reports the item now at its position and not the one it showed before.
         */
        fun setBind(
                dataResponse: DataResponse?,
                onPickerSelectedListener: OnPickerSelectedListener
        ) {
            pickerDialogItemBinding.tvItem.text = dataResponse?.parameterValue
            // The row layout and its text view get the same handler, so a tap on the text selects
            // just as a tap elsewhere on the row does.
            pickerDialogItemBinding.mainLayout.setOnClickListener {
                onPickerSelectedListener.onPickerSelected(dataResponse?.code, dataResponse?.parameterValue)
            }
            pickerDialogItemBinding.tvItem.setOnClickListener {
                onPickerSelectedListener.onPickerSelected(dataResponse?.code, dataResponse?.parameterValue)
            }
        }
    }
}
