/*
 * Runs a single-screen form for writing a product review. It finds the form's views, attaches
 * listeners that send field text, star rating and checkbox state to the injected presenter, and
 * applies the presenter's callbacks back onto the views. Data goes out through presenter calls
 * such as onRatingChanged, onAttributeChanged, onTagSelected and submitReview. It comes back
 * through the WriteReviewView overrides, which set field errors, placeholder visibility, submit
 * button look and product details. A privacy notice is clipped to a line count taken from
 * resources and toggled by a read more/less label whose tag holds the current ReviewExpansion.
 */
package com.dalnotra.lcbo.ratings.write

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import app.extensions.loadImageWithPlaceholder
import app.extensions.showLayoutToast
import app.review.ProductRatingItem
import app.reviews2.ReviewExpansion
import app.text.DialogFactory
import app.text.TextUtils2.fromHtml
import app.ui.hide
import app.ui.onThrottledClick as setDebouncedClick
import app.ui.show
import com.google.android.material.textfield.TextInputLayout
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseToolbarActivity
import javax.inject.Inject

class WriteReviewActivity : BaseToolbarActivity(), WriteReviewView, View.OnFocusChangeListener {

    /**
     * Names each form field. placeholderRes is the hint shown while the field has focus. minLength
     * and errorRes default to 0, and only BODY (50, min-characters error) and NICKNAME (4,
     * too-short error) set them.
     */
    enum class Input(
        @StringRes val placeholderRes: Int,
        val minLength: Int = 0,
        @StringRes val errorRes: Int = 0
    ) {
        TITLE(R.string.review_title_placeholder),
        BODY(R.string.review_body_placeholder, 50, R.string.min_characters_50_error),
        NICKNAME(R.string.reviews_display_name_placeholder, 4, R.string.reviews_display_name_too_short_error),
        EMAIL(R.string.reviews_email_placeholder),
        YEAR(R.string.reviews_wine_vintage_year_placeholder)
    }

    companion object {

        /**
         * The extra key must match the one onCreate reads back with getParcelableExtra.
         */
        fun start(activity: Activity, writeReviewData: ProductRatingItem) {
            val intent = Intent(activity, WriteReviewActivity::class.java)
            intent.putExtra("intent_extra_key_data", writeReviewData)
            activity.startActivity(intent)
        }
    }

    /**
     * Full line count of the privacy text, measured once after layout. The expanded state restores
     * this many lines, and the value stays 1 until that measurement runs.
     */
    private var privacyLines = 1

    /**
     * Every listener and the onItemBound call in onCreate go through this presenter, so it must be
     * set before any of them run.
     */
    @Inject
    lateinit var presenter: ReviewSubmitView

    override val contentLayoutId: Int get() = R.layout.activity_write_review

    private lateinit var productImage: ImageView
    private lateinit var productName: TextView
    private lateinit var recommendedYesButton: Button
    private lateinit var recommendedNoButton: Button
    private lateinit var ratingBar: RatingBar
    private lateinit var submitButton: Button

    private lateinit var vintageInput: TextInputLayout
    private lateinit var titleInput: TextInputLayout
    private lateinit var reviewTextInput: TextInputLayout
    private lateinit var nicknameInput: TextInputLayout
    private lateinit var emailInput: TextInputLayout

    private lateinit var vintagePlaceholder: TextView
    private lateinit var titlePlaceholder: TextView
    private lateinit var reviewTextPlaceholder: TextView
    private lateinit var nicknamePlaceholder: TextView
    private lateinit var emailPlaceholder: TextView

    private lateinit var privacyPolicy: TextView
    private lateinit var readMoreLessPrivacy: TextView

    private lateinit var agreementCheckbox: CheckBox

    private fun setupToolbar() {

        setToolbarTitle(R.string.write_review_title)
        setToolbarTitleColor(R.color.white)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        setLeftButtonTint(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setupToolbar()

        productImage = requireViewById(R.id.write_review_product_image)
        productName = requireViewById(R.id.write_review_product_name)
        // vintageInput is assigned here and not in setupInputFields, because setupInputFields
        // binds it without looking it up.
        vintageInput = requireViewById(R.id.write_review_vintage)

        // Each setup assigns its own lateinit views. The listeners call isFormValid, which reads
        // every input, the rating bar and the checkbox, so all six setups must finish before a
        // listener can safely fire.
        setupRatingBar()
        setupInputFields()
        setupRecommendButtons()
        setupAgreementCheckbox()
        setupPrivacyPolicy()
        setupSubmitButton()

        // Passes the product from the intent and the default and error box stroke widths in
        // pixels. The callbacks below that mark field errors receive a strokeWidth argument.
        presenter.onItemBound(
            this,
            intent.getParcelableExtra<ProductRatingItem>("intent_extra_key_data"),
            dimensfromres(R.dimen.text_input_box_stroke_width_default),
            dimensfromres(R.dimen.text_input_box_stroke_width_error)
        )
    }

    private fun setupRatingBar() {

        ratingBar = requireViewById(R.id.write_review_rating_bar)
        // Each change sends overall form validity, the new star value and the agreement state.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            presenter.onRatingChanged(isFormValid(), rating, agreementCheckbox.isChecked)
        }
    }

    private fun setupInputFields() {

        titleInput = requireViewById(R.id.write_review_title)
        // The lambda keeps the placeholder created inside the field for getPlaceholder. Each
        // placeholder property is assigned only when bindInputField finds a FrameLayout as the
        // layout's first child.
        bindInputField(titleInput, Input.TITLE) { titlePlaceholder = it }

        reviewTextInput = requireViewById(R.id.write_review_body)
        bindInputField(reviewTextInput, Input.BODY) { reviewTextPlaceholder = it }

        bindInputField(vintageInput, Input.YEAR) { vintagePlaceholder = it }

        nicknameInput = requireViewById(R.id.write_review_nickname)
        bindInputField(nicknameInput, Input.NICKNAME) { nicknamePlaceholder = it }

        emailInput = requireViewById(R.id.write_review_email)
        bindInputField(emailInput, Input.EMAIL) { emailPlaceholder = it }
    }

    private fun setupRecommendButtons() {

        recommendedYesButton = requireViewById(R.id.write_review_recommend_yes)
        recommendedNoButton = requireViewById(R.id.write_review_recommend_no)

        // The two buttons act as a pair through isActivated. Until one is clicked both are off,
        // and getRecommendedValue returns null.
        recommendedYesButton.setOnClickListener {
            recommendedYesButton.isActivated = true
            recommendedNoButton.isActivated = false
        }

        recommendedNoButton.setOnClickListener {
            recommendedYesButton.isActivated = false
            recommendedNoButton.isActivated = true
        }
    }

    private fun setupAgreementCheckbox() {

        agreementCheckbox = requireViewById(R.id.write_review_agreement_checkbox)
        // The checkbox reports through onRecommendChanged with the same three values the rating
        // listener sends.
        agreementCheckbox.setOnCheckedChangeListener { _, _ ->
            presenter.onRecommendChanged(isFormValid(), ratingBar.rating, agreementCheckbox.isChecked())
        }

        // Makes one phrase inside the terms sentence a URL link. The movement method set below is
        // what makes that link respond to taps.
        agreementCheckbox.text = buildTermsLink(
            R.string.reviews_terms_text,
            R.string.reviews_terms_url_text,
            R.string.reviews_terms_url
        )

        agreementCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupPrivacyPolicy() {

        privacyPolicy = requireViewById(R.id.write_review_privacy)
        privacyPolicy.text = fromHtml(getString(R.string.reviews_privacy_text))
        privacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // If the view already has a current layout, its line count can be read right away.
        // Otherwise the count is read during the next layout pass.
        if (ViewCompat.isLaidOut(privacyPolicy) && !privacyPolicy.isLayoutRequested) {
            privacyPolicy.layout?.let {
                privacyLines = it.lineCount

                // Collapses only when the text is longer than the condensed limit. For example, 6
                // lines against a limit of 3 collapses, while 2 lines does not call
                // postPrivacyStateUpdates, the only code here that shows the toggle.
                if (privacyLines > privacyPolicy.resources.getInteger(ReviewExpansion.CONDENSED.maxLines)) {
                    postPrivacyStateUpdates()
                }
            }

        } else {
            privacyPolicy.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes this a one-time measurement. Later
                    // layouts, such as those caused by setLines, then do not re-measure the
                    // shortened text and overwrite privacyLines.
                    v.removeOnLayoutChangeListener(this)
                    privacyPolicy.layout?.let {
                        privacyLines = it.lineCount

                        if (privacyLines > privacyPolicy.resources.getInteger(ReviewExpansion.CONDENSED.maxLines)) {
                            postPrivacyStateUpdates()
                        }
                    }
                }
            })
        }

        readMoreLessPrivacy = requireViewById(R.id.write_review_privacy_read_more_less)
        readMoreLessPrivacy.setDebouncedClick {
            // The tag holds the state currently shown. applyPrivacyState flips it and stores the
            // new state back.
            applyPrivacyState(readMoreLessPrivacy.tag as ReviewExpansion)
        }
    }

    private fun setupSubmitButton() {

        submitButton = requireViewById(R.id.write_review_submit_button)
        // A throttled click stops rapid taps from sending the same review more than once.
        submitButton.setDebouncedClick {
            submitForm()
        }
    }

    private fun submitForm() {
        // Four text fields are sent trimmed. Vintage and recommendation may be null when not set.
        presenter.submitReview(
            titleInput.getTrimmedText(),
            reviewTextInput.getTrimmedText(),
            nicknameInput.getTrimmedText(),
            emailInput.getTrimmedText(),
            ratingBar.rating,
            getVintageValue(),
            getRecommendedValue()
        )
    }

    private fun applyPrivacyState(expansion: ReviewExpansion) {

        // Going from EXPANDED clips the text to the condensed limit and sets the text again. Going
        // from CONDENSED restores the measured privacyLines. For example, with 6 measured lines
        // and a limit of 3, clicks alternate between 3 and 6 lines.
        val nextState: ReviewExpansion = when (expansion) {
            ReviewExpansion.EXPANDED -> {
                privacyPolicy.setLines(privacyPolicy.resources.getInteger(ReviewExpansion.CONDENSED.maxLines))
                privacyPolicy.text = fromHtml(getString(R.string.reviews_privacy_text))
                ReviewExpansion.CONDENSED
            }
            ReviewExpansion.CONDENSED -> {
                privacyPolicy.setLines(privacyLines)
                ReviewExpansion.EXPANDED
            }
        }

        // The label shows the text of the state that was just applied, and the tag keeps it for
        // the next click.
        readMoreLessPrivacy.setText(nextState.labelResId)
        readMoreLessPrivacy.tag = nextState
    }

    /**
     * Shows the vintage field and its label, then fills the drop-down with the given years. The
     * list is only attached when the field's edit text is an AutoCompleteTextView.
     */
    override fun showCities(yearList: List<String>) {

        vintageInput.show()
        requireViewById<View>(R.id.write_review_vintage_label).show()

        val list = vintageInput.editText as? AutoCompleteTextView
        list?.let {
            it.setAdapter(ArrayAdapter(
                this,
                R.layout.vintage_year_item,
                yearList
            ))

            it.setOnItemClickListener { parent, view, position, id ->
                onYearSelected(parent, view, position, id)
            }
        }
    }

    private fun onYearSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selection is read from the field text on submit
    }


    /**
     * Shows the reviews error dialog from DialogFactory. The field contents are left as they are.
     */
    override fun clearForm() {
        DialogFactory.entryReviewsErrorDialog(this).show()
    }

    /**
     * Puts the email error on the email field at the given stroke width.
     */
    override fun setRatingCount(strokeWidth: Int) {
        emailInput.setFieldError(getString(R.string.reviews_email_error), strokeWidth)
    }

    /**
     * Puts the emoji error on the nickname field. showMessage and showProgress do the same for the
     * body and the title.
     */
    override fun showError(strokeWidth: Int) {
        nicknameInput.setFieldError(getString(R.string.error_emoji_not_accepted), strokeWidth)
    }

    /**
     * RESULT_OK lets the calling screen know the form finished normally.
     */
    override fun close() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Shows the success toast from a custom layout. Closing the screen is left to close().
     */
    override fun dismissDialog() {
        showLayoutToast(
            R.layout.toast_review_submission,
            R.id.review_submission_toast_container,
            R.id.review_submission_toast_text,
            R.string.review_submit_success_toast
        )
    }

    override fun showMessage(strokeWidth: Int) {
        reviewTextInput.setFieldError(getString(R.string.error_emoji_not_accepted), strokeWidth)
    }

    override fun showProgress(strokeWidth: Int) {
        titleInput.setFieldError(getString(R.string.error_emoji_not_accepted), strokeWidth)
    }

    override fun showLoading() {
        setLoading(false)
    }

    override fun showSuccess() {
        setLoading(true)
    }

    /**
     * Setting the rating in code also triggers the rating listener, which reports back to the
     * presenter.
     */
    override fun showSubmittedReview(productName: String, productImageUrl: String, rating: Float) {

        productImage.loadImageWithPlaceholder(productImageUrl)

        this.productName.text = productName
        ratingBar.rating = rating
    }

    override fun onTagAdded(input: Input) {
        // Clearing focus triggers onFocusChange with hasFocus false if the field was focused,
        // which reports to the presenter again.
        getInputLayout(input).editText?.clearFocus()
    }

    override fun onPhotoAdded(input: Input, strokeWidth: Int) {
        setInputError(input, R.string.error_value_required, strokeWidth)
    }

    override fun onTagRemoved(input: Input, strokeWidth: Int) {
        // Uses the field's own errorRes from Input, such as the 50-character message for BODY.
        setInputError(input, input.errorRes, strokeWidth)
    }

    override fun onDayRated(input: Input, strokeWidth: Int) {
        // A null message also turns off isErrorEnabled, which lets isFieldFilled pass again once
        // the text is not blank.
        getInputLayout(input).setFieldError(null, strokeWidth)
    }

    /**
     * Only alpha and clickability change, and isEnabled is left alone. A dimmed look therefore
     * comes only from the alpha the presenter sends.
     */
    override fun setRecommended(submitButtonEnabled: Boolean, submitButtonAlpha: Float) {
        submitButton.apply {
            alpha = submitButtonAlpha
            isClickable = submitButtonEnabled
        }
    }

    override fun setSelectedStar(strokeWidth: Int) {
        nicknameInput.setFieldError(getString(R.string.error_nickname_duplicate), strokeWidth)
    }

    /**
     * Registered only on edit texts from bindInputField, whose tag is set to their Input. Both
     * casts depend on that.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        presenter.onTagSelected(hasFocus, v.tag as Input, (v as EditText).text.toString())
    }

    override fun setTagSelected(input: Input, hasFocus: Boolean) {
        getPlaceholder(input).apply {

            if (hasFocus) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * All five checks must pass. A field showing an error fails even when it holds text, and the
     * vintage field passes while hidden.
     */
    private fun isFormValid() = isFieldFilled(titleInput) &&
        isFieldFilled(reviewTextInput) &&
        isVintageValid(vintageInput) &&
        isFieldFilled(nicknameInput) &&
        isFieldFilled(emailInput)

    private fun postPrivacyStateUpdates() {

        // Both posts run after the current layout pass. They leave the notice condensed with the
        // tag set to CONDENSED, so the first click expands it.
        val currentState = ReviewExpansion.CONDENSED

        privacyPolicy.post {
            privacyPolicy.setLines(resources.getInteger(currentState.maxLines))
        }

        readMoreLessPrivacy.post {
            readMoreLessPrivacy.tag = currentState
            readMoreLessPrivacy.setText(currentState.labelResId)
            readMoreLessPrivacy.show()
        }
    }

    private fun setInputError(input: Input, @StringRes errorRes: Int, strokeWidth: Int) {
        getInputLayout(input).setFieldError(getString(errorRes), strokeWidth)
    }

    /**
     * Sets the stroke width and the error together. A null message disables the error state that
     * isFieldFilled and isVintageValid read.
     */
    private fun TextInputLayout.setFieldError(message: String?, strokeWidth: Int) = apply {
        boxStrokeWidth = strokeWidth
        error = message
        isErrorEnabled = message != null
    }

    private fun getRecommendedValue(): Boolean? = when {
        recommendedYesButton.isActivated -> true
        recommendedNoButton.isActivated -> false
        else -> null
    }

    private fun getVintageValue(): String? = when {
        // If the field shows the not-applicable option text, the fixed string NotApplicable is
        // sent. Any other text, including empty text, is sent as typed, and a missing edit text
        // gives null.
        vintageInput.editText?.text?.toString().equals(getString(R.string.vintage_year_drop_down_not_applicable)) -> "NotApplicable"
        else -> vintageInput.editText?.text?.toString()
    }

    /**
     * Used for submission, so leading and trailing spaces never reach the presenter.
     */
    private fun TextInputLayout.getTrimmedText(): String = editText?.text.toString().trim()

    private fun isFieldFilled(input: TextInputLayout): Boolean {
        // A field counts as filled only when it shows no error and its text is not blank.
        return !input.isErrorEnabled && !(input.editText?.text.isNullOrBlank())
    }

    // A hidden vintage field does not block the form
    private fun isVintageValid(vintageInput: TextInputLayout): Boolean {

        return when {
            vintageInput.visibility != View.VISIBLE -> true
            // A visible field follows the same rule as isFieldFilled: no error shown and text that
            // is not blank.
            vintageInput.isErrorEnabled -> false
            else -> !vintageInput.editText?.text.isNullOrBlank()
        }
    }

    /**
     * Maps an Input to its layout so presenter callbacks that carry only an Input can reach the
     * right field.
     */
    private fun getInputLayout(input: Input): TextInputLayout = when (input) {
        Input.TITLE -> titleInput
        Input.BODY -> reviewTextInput
        Input.EMAIL -> emailInput
        Input.NICKNAME -> nicknameInput
        Input.YEAR -> vintageInput
    }

    private fun getPlaceholder(input: Input): TextView = when (input) {
        Input.TITLE -> titlePlaceholder
        Input.BODY -> reviewTextPlaceholder
        Input.EMAIL -> emailPlaceholder
        Input.NICKNAME -> nicknamePlaceholder
        Input.YEAR -> vintagePlaceholder
    }

    private fun bindInputField(inputLayout: TextInputLayout, input: Input, onPlaceholder: (TextView) -> Unit) {

        // Only an existing edit text gets the tag, the focus listener and the watcher.
        inputLayout.editText?.apply {

            tag = input
            onFocusChangeListener = this@WriteReviewActivity

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After each edit, sends the trimmed text, overall validity, rating and
                    // agreement. isFormValid runs before the presenter reacts to this edit, so it
                    // sees the error flags as they were before the change.
                    s?.let {
                        presenter.onAttributeChanged(
                            input,
                            it.toString().trim(),
                            isFormValid(),
                            ratingBar.rating,
                            agreementCheckbox.isChecked()
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // The first child of the TextInputLayout is checked to be a FrameLayout. The placeholder
        // is then added over the edit box inside it.
        val child = inputLayout[0]
        if (child is FrameLayout) {
            addPlaceholder(child, input.placeholderRes, onPlaceholder)
        }
    }

    private fun addPlaceholder(parent: FrameLayout, @StringRes textRes: Int, onCreated: (TextView) -> Unit) {

        // Inflated with attachToRoot false, so the parent supplies the layout params, and then
        // added with addView.
        val placeholder = layoutInflater.inflate(
            R.layout.view_placeholder_text_input,
            parent,
            false
        ) as TextView

        placeholder.setText(textRes)
        parent.addView(placeholder)
        onCreated(placeholder)
    }

    private fun buildTermsLink(@StringRes textRes: Int, @StringRes linkTextRes: Int, @StringRes urlRes: Int): SpannableString {

        val linkText = getString(linkTextRes)
        val linkUrl = getString(urlRes)
        val text = getString(textRes)

        return SpannableString(text).apply {
            setSpan(
                URLSpan(linkUrl),
                text.indexOf(linkText),
                text.indexOf(linkText) + linkText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * getDimensionPixelSize rounds to whole pixels, and a nonzero dimension never becomes 0.
     */
    private fun dimensfromres(@DimenRes dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)

}
