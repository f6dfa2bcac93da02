/*
 * Runs the validators over a text field's text and passes the outcome to a form-level
 * ControlListener. Each text change reports validity to the listener without touching the field,
 * while losing focus runs validate, which also shows or clears the error text. A validator result
 * of 0 means valid and anything else is a string resource id. Nothing is reported until attach has
 * been given a listener.
 */
package watcher

import app.control.ControlListener
import app.control.ValidatedControl
import app.control.Validator
import com.dalnotra.lcbo.common.views.TextInputView

/**
 * Checks a TextInputView's text with its validators. Once attached to a form (a ControlGroup) it
 * tells the form after each change whether the text is valid, and when the field loses focus it
 * shows the failing validator's message (a string resource id; 0 means valid) under the field.
 */
class TextValidationWatcher(view: TextInputView, vararg validators: Validator<String>) :
    ValidatedControl<TextInputView, String>(view, *validators), TextInputView.TextInputListener {

    private var listener: ControlListener? = null

    /**
     * Registers this watcher on the view only while a listener is set, and passing null unhooks
     * it. With no view, the listener is still stored.
     */
    override fun attach(listener: ControlListener?) {
        this.listener = listener
        val view = inputControl ?: return
        if (listener != null) view.addListener(this) else view.removeListener(this)
    }

    override fun readValue(): String = inputControl?.textString ?: ""

    /**
     * Shows or clears the field's error and tells the form. Returns true when the text is valid.
     */
    fun validate(): Boolean {
        val view = inputControl ?: return true
        val result = runValidators()
        if (result == 0) {
            view.setErrorState(false)
        } else {
            view.setErrorText(view.context.getString(result))
            view.setErrorState(true)
        }
        listener?.onUpdate(result == 0)
        return result == 0
    }

    override fun onTextChanged2(input: TextInputView, s: String, start: Int, before: Int, count: Int) {
        listener?.onUpdate(isValid)
    }

    override fun onEditorAction2(view: TextInputView, actionId: Int) {
    }

    override fun onFocusChange2(view: TextInputView, hasFocus: Boolean) {
        if (!hasFocus) {
            validate()
        }
    }
}
