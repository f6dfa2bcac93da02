/*
 * Shows a titled checkbox with a status line that can read as saved or as a connection error, and
 * passes user changes to an outside listener. updateState sets the title, then the save status
 * (hidden, saved or failed), then the checkbox state (checked, unchecked, or in progress, which
 * swaps the checkbox for a progress bar). The ignoringChanges flag keeps checkbox changes made by
 * applyCheckboxState from reaching the outside listener.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.CollectionSelectionBinding
import com.dalnotra.lcbo.R

class CollectionSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet) : FrameLayout(context, attrs), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: CollectionSelectionBinding
    /**
     * True only while applyCheckboxState runs; onCheckedChanged drops every event it sees then.
     */
    private var ignoringChanges: Boolean = false
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        inflateBinding(context)
    }

    private fun showFailedState() {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = resources.getString(R.string.connection_error)
        binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.alizarin_crimson))
    }

    private fun showSavedState() {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = resources.getString(R.string.saved_toast)
        binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.bluey_grey))
    }

    private fun inflateBinding(context: Context) {
        binding = CollectionSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showInProgressState() {
        binding.checkBox.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Hides the status text too. Because updateState applies the save status before the
        // checkbox state, IN_PROGRESS overrides a SAVED or FAILED status passed in the same call.
        applyOperationState(SaveState.HIDDEN)
    }

    private fun applyOperationState(selectorOperationState: SaveState) {
        return when (selectorOperationState) {
            SaveState.HIDDEN -> {
                binding.statusText.visibility = View.GONE
            }
            SaveState.SAVED -> {
                showSavedState()
            }
            SaveState.FAILED -> {
                showFailedState()
            }
            else -> Unit
        }
    }

    private fun setChecked(checked: Boolean) {
        // Undoes the in-progress swap, so checked and unchecked both bring the checkbox back.
        binding.progressBar.visibility = View.GONE
        binding.checkBox.visibility = View.VISIBLE
        binding.checkBox.isChecked = checked
    }

    fun updateState(name: String, selectorOperationState: SaveState, selectorCheckboxState: CheckState) {
        binding.titleText.text = name
        applyOperationState(selectorOperationState)
        applyCheckboxState(selectorCheckboxState)
    }

    fun applyCheckboxState(newState: CheckState) {
        // Setting isChecked calls the checkbox's listener at once when the value changes, so the
        // flag must be raised before and lowered after for that callback to be dropped.
        ignoringChanges = true
        when (newState) {
            CheckState.CHECKED -> setChecked(true)
            CheckState.UNCHECKED -> setChecked(false)
            CheckState.IN_PROGRESS -> showInProgressState()
            else -> Unit
        }
        ignoringChanges = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (ignoringChanges) {
            return
        }
        checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
    }

    fun setOnCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.checkedChangeListener = listener;
        // The checkbox reports to this view, not to the listener directly, so the ignoringChanges
        // filter applies; until this is called, no listener is attached.
        binding.checkBox.setOnCheckedChangeListener(this)
    }
}
