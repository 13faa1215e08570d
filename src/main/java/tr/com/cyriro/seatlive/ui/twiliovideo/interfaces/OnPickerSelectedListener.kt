/*
 * Callback that receives a picker's selected code and parameter value.
 */
package tr.com.cyriro.seatlive.ui.twiliovideo.interfaces

interface OnPickerSelectedListener {
    fun onPickerSelected(code: Int?, parameterValue: String?)
}
