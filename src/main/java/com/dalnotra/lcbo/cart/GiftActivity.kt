/*
 * Edits a gift message for the cart and saves it. onCreate reads the existing message and the
 * maximum length, finds the views, wires the buttons, and then init attaches the filter and
 * listeners and prefills the text. Save sends the message through CartPresenter, and Clear empties
 * the field and reloads the cart. In both cases a successful response closes the screen, and a
 * failure calls handleLoadFailure and leaves the screen open. The analytics screen name is set
 * while the activity is resumed.
 */
package com.dalnotra.lcbo.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.banner.CartPresenter
import app.checkout.MedalliaFeedback
import app.rx2.SchedulerProvider
import app.ui.replaceBraces
import com.dalnotra.api.swagger.models.CartResponse
import com.dalnotra.api.swagger.models.GiftingInfoItem
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseToolbarActivity
import com.dalnotra.lcbo.common.views.TitledEditTextView
import java.util.regex.Pattern
import javax.inject.Inject

class GiftActivity : BaseToolbarActivity() {

    companion object

    private var messageEditText: TitledEditTextView? = null
    private var lengthCounter: TextView? = null
    private var saveButton: TextView? = null
    private var clearButton: TextView? = null
    /**
     * Filled from a resource in onCreate; both the initial counter and the live
     * remaining-character count are computed from it.
     */
    private var maxLength: Int = 0
    private var giftMessage: String? = null

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var manageCartUseCase: CartPresenter

    override val contentLayoutId: Int get() = R.layout.activity_gift_content

    /**
     * Rejects whole edits that contain any character outside the allowed set, instead of stripping
     * the bad characters.
     */
    private val messageFilter = object : InputFilter {

        private val pattern = Pattern.compile("[ 0-9a-zA-Z\\dàèùéâêîôûëïüÿæç,.'()-]*")

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

            val input = source!!.subSequence(start, end)
            val defaultOutput = dest.subSequence(dstart, dend)

            // The whole inserted span must match; because the pattern ends in *, an empty span
            // from a deletion always passes. Returning null keeps the edit as typed.
            if (pattern.matcher(input).matches()) {
                return null
            }
            // Returns the text being replaced, which cancels the edit. Typing "@" at a cursor has
            // dstart == dend, so the empty result inserts nothing. Pasting "hi@" rejects all three
            // characters.
            return defaultOutput

        }
    }

    private fun updateCartGiftInfoSuccess(response: CartResponse) {
        finish()
    }

    private fun onSaveClicked(view: View) {
        messageEditText?.clearFocus()
        val error = messageEditText?.errorText
        if (error?.isNotEmpty() == true) {
            // a validation error does not stop the save
        }
        // Built from the field's current text; sendGiftReceipt is set to true on every save.
        var requestObject: GiftingInfoItem = GiftingInfoItem()
        requestObject.giftMessage = messageEditText?.text
        requestObject.sendGiftReceipt = true

        // Runs on the io scheduler and delivers on the main thread. The spinner shows on subscribe
        // and is cleared in doFinally for both success and error.
        manageCartUseCase.addGiftMessage(requestObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe {
                    setLoading(true)
                }
                .doFinally {
                    setLoading(false)
                }
                .subscribe(
                        this::updateCartGiftInfoSuccess,
                        { error -> handleLoadFailure() })
    }

    private fun onClearClicked(view: View) {
        // Empties the field locally, then fetches the cart rather than sending an empty message; a
        // successful fetch finishes the activity.
        messageEditText?.clearText()
        manageCartUseCase.getCart()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe(this::updateCartGiftInfoSuccess) { error -> handleLoadFailure() }
    }

    private fun init() {
        saveButton?.let {
            // Save starts enabled only when the field already has non-blank text.
            it.isEnabled = !messageEditText?.text.isNullOrBlank()
        }

        messageEditText?.addInputFilter(messageFilter, 180)
        messageEditText?.listener = object : TitledEditTextView.Listener {
            override fun onTextChanged4(view: TitledEditTextView, text: String, start: Int, before: Int, count: Int) {
                // Keeps Save's enabled state in step with the text, so a blank or whitespace-only
                // message cannot be saved.
                saveButton?.let {
                    it.isEnabled = !text.isNullOrBlank()
                }

            }

            override fun onFocusChanged(view: TitledEditTextView, hasFocus: Boolean) {}

            override fun onEditorAction4(titledEditTextView: TitledEditTextView, actionId: Int): Boolean {
                return false
            }
        }

        messageEditText?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Counts down from maxLength; for example, with a maximum of 200 and 35 characters
                // typed, 165 is shown.
                val currentLength = maxLength - (messageEditText?.text?.length ?: 0)
                lengthCounter?.text = getString(R.string.checkout_gift_character_count).replaceBraces(currentLength.toString())
            }
        })

        // An existing message is put into the field; with no message, the Clear button is hidden
        // because there is nothing to remove.
        if (!(giftMessage == null || giftMessage?.isEmpty() == true)) {
            messageEditText?.setEditText(giftMessage ?: "")
        } else {
            clearButton?.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun setupButtons() {
        lengthCounter?.let {
            it.setText(getString(R.string.checkout_gift_character_count).replaceBraces(maxLength.toString()))
        }

        saveButton?.let {
            it.setOnClickListener { view -> onSaveClicked(view) }
        }

        clearButton?.let {
            it.setOnClickListener { view -> onClearClicked(view) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message and maxLength must be read before setupButtons, which shows the initial
        // counter from maxLength.
        this.giftMessage = intent.extras?.getString("GIFT_MESSAGE");
        this.maxLength = resources.getInteger(R.integer.gift_message_max_length);
        this.messageEditText = findViewById(R.id.gift_message_text)
        this.lengthCounter = findViewById(R.id.gift_message_length_counter)
        this.saveButton = findViewById(R.id.gift_save_button)
        this.clearButton = findViewById(R.id.gift_clear_button)

        setupButtons()
        setToolbarTitle(this.resources.getString(R.string.checkout_gift_header))
        init()
    }

    /**
     * Resets the feedback screen name set in onResume, so it covers only the time this screen is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()

        MedalliaFeedback.resetScreenName();
    }

    override fun onResume() {
        super.onResume()
        MedalliaFeedback.setScreenName("giftMessage");
    }
}
