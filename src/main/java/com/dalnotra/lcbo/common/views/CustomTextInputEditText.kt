/*
 * An edit text that tells one registered DoneCallback when the back key is pressed, before the
 * input method handles it, and then lets the normal handling run.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.dalnotra.lcbo.R

class CustomTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) :
  AppCompatEditText(context, attrs, defStyleAttr) {
  private var keyboardBackPressedListener: DoneCallback? = null

  override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
    // Only ACTION_DOWN fires the callback, so the down and up events of one back press call onDone
    // once.
    if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) keyboardBackPressedListener?.onDone()
    return super.onKeyPreIme(keyCode, event)
  }

  fun setOnKeyboardBackPressedListener(listener: DoneCallback) {
    keyboardBackPressedListener = listener
  }
}
