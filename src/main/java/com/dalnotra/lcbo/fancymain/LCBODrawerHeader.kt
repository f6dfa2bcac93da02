/*
 * A drawer header view that inflates its binding into itself when constructed and then switches
 * between a signed-in state and a default state. setContent shows the edit button, fills in the
 * name and email, and wires the click listener. resetDefaults hides the button and restores the
 * default strings. Each call sets the button's visibility itself, so the two can alternate in any
 * order.
 */
package com.dalnotra.lcbo.fancymain

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.DrawerHeaderBinding
import com.dalnotra.lcbo.R

class LCBODrawerHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {
    var binding: DrawerHeaderBinding? = null

    init {
        initBinding(context)
    }

    /**
     * Null and empty text both count as empty, so the view goes GONE instead of showing a blank
     * line.
     */
    private fun setTextOrHide(textView: TextView?, text: String?) {
        if (textView == null) {
            return
        }
        val isEmpty = TextUtils.isEmpty(text)
        textView.visibility = when (isEmpty) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        textView.text = when (isEmpty) {
            true -> ""
            false -> text
        }
    }

    private fun initBinding(context: Context) {
        val binding = DrawerHeaderBinding.inflate(LayoutInflater.from(context), this)
        this.binding = binding
        // The underline flag is OR-ed into the button's existing paint flags, so the flags it
        // already has are kept.
        binding.drawerEditButton?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setContent(name: String?, email: String?, onClickListener: View.OnClickListener?) {
        binding?.drawerEditButton?.visibility = View.VISIBLE
        setTextOrHide(binding?.drawerNameTextView, name)
        setTextOrHide(binding?.drawerEmailTextView, email)
        binding?.drawerEditButton?.setOnClickListener(onClickListener)
    }

    fun resetDefaults() {
        binding?.drawerEditButton?.visibility = View.GONE
        binding?.drawerNameTextView?.text = resources.getString(R.string.me_header)
        binding?.drawerEmailTextView?.text = resources.getString(R.string.me_body)
    }
}
