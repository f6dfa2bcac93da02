/*
 * Builds styled, clickable text and normalizes price and date strings. The span builders find each
 * fragment by its first indexOf match and attach underline, colour, bold, italic, URL, image and
 * click spans. Clicks end in ACTION_VIEW or ACTION_SEND intents. The price helpers strip '$' and
 * separators depending on whether the default Locale is French, then parse with zero as the
 * fallback.
 */
@file:JvmName("TextHelpers")

package app.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.text.SpannableBuilder
import com.dalnotra.lcbo.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Starts the view intent directly, so an ActivityNotFoundException on a device with no handler
 * reaches the caller, unlike sendEmail.
 */
fun openUrl(url: String, context: Context) = launchViewUrl(url, context)

fun sendEmail(emailAddress: String, context: Context) = composeEmail(emailAddress, context)

/**
 * toUnderlineSpan must occur in the receiver. Its first match starts both the underline and the
 * blue clickable span, which run to the end of the text; with no match the start is -1 and setSpan
 * throws. For "Contact us here >" and "here", the spans cover "here >".
 */
fun String.linkifyUnderline(context: Context, toUnderlineSpan: String): SpannableString {
    val spannableString = SpannableString(this)
    val underlineSpan = UnderlineSpan()
    val imageSpan = ImageSpan(context, R.drawable.selector_icon_exit_skinny, ImageSpan.ALIGN_BOTTOM)

    val customerCareSpan = object : ClickableSpan() {
        override fun onClick(p0: View) {
            openCustomerCare(context)
        }
    }

    // Unlike customerCareSpan, this span paints the text blue after the default link styling from
    // super.
    val coloredClickSpan = object: ClickableSpan() {
        override fun onClick(p0: View) {
            openCustomerCare(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLUE
        }

    }

    spannableString.setSpan(underlineSpan, spannableString.indexOf(toUnderlineSpan), spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(coloredClickSpan, spannableString.indexOf(toUnderlineSpan), spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    // the last character is replaced by the clickable exit icon
    spannableString.setSpan(imageSpan, spannableString.length - 1, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(customerCareSpan, spannableString.length - 1, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * "$1,234.50 " becomes "1234.50"; only a leading dollar sign is removed.
 */
fun String.stripPriceSymbols() : String {
    val condensedPrice = removePrefix("$")
    val noCommas = condensedPrice.replace(",", "")
    return noCommas.trim()
}
/**
 * In French the dollar sign trails and the comma stays, so "12,50 $" becomes "12,50"; other
 * locales go through stripPriceSymbols.
 */
fun String.localizedPriceText(): String {
    val locale = Locale.getDefault()
    return if (locale.isFrench()) {
        val condensedPrice = removeSuffix("$")
        condensedPrice.trim()
    } else {
        this.stripPriceSymbols()
    }
}
fun String.decimalPriceText(): String {
    val locale = Locale.getDefault()
    // French "12,50 $" becomes "12.50", with a dot as the decimal separator.
    return if (locale.isFrench()) {
        val condensedPrice = removePrefix("$").removeSuffix("$").trim()
        condensedPrice.replace(",", ".")
    } else {
        this.stripPriceSymbols()
    }
}

/**
 * Bolds only the first match of toSpan; if it is missing, start is -1 and setSpan throws.
 */
fun String.boldSpan(toSpan: String): SpannableString {
    val sb = SpannableString(this)
    val start = sb.indexOf(toSpan)
    val end = start+toSpan.length
    sb.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    return sb
}

/**
 * The receiver is placed into the body as is, without escaping. The raw string keeps its
 * indentation because trimIndent is not called.
 */
fun String.wrapInHtml(): String {
    val html = """
        <!doctype html>
        <meta charset="utf-8"/>
        <meta name='viewport' content='width=device-width, shrink-to-fit=YES' initial-scale='1.0' maximum-scale='1.0' minimum-scale='1.0' user-scalable='no'>
        <html>
        <head>
        <style>
            body, html {
                font-size: 16px;
                font-family: -sans-serif;
                margin: 0;
                padding: 0;
                overflow: hidden;
            }
        </style>
        </head>
        <body>
        $this
        </body>
        </html>
        """
    return html
}

/**
 * Every styled fragment must occur in its part: each span sits on the first indexOf match, and an
 * absent fragment gives -1 and makes setSpan throw. The email is coloured, underlined and opens a
 * compose intent. The two link texts become URLSpans, and exit icons are laid over existing
 * characters of partTwo.
 */
fun buildTermsText(context: Context, partOne: String, lcboNameItalic: String, freedomStringItalic: String, partTwo: String,
                   tAndCUrlText: String, pAndPUrlText: String, tAndCUrl: String, pAndPUrl: String, email: String, color: Int): SpannableString {
    val partOneSpannable = SpannableString(partOne)
    partOneSpannable.setSpan(StyleSpan(Typeface.ITALIC), partOne.indexOf(lcboNameItalic), partOne.indexOf(lcboNameItalic) + lcboNameItalic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    partOneSpannable.setSpan(StyleSpan(Typeface.ITALIC), partOne.indexOf(freedomStringItalic), partOne.indexOf(freedomStringItalic) + freedomStringItalic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    partOneSpannable.setSpan(ForegroundColorSpan(color), partOne.indexOf(email), partOne.indexOf(email) + email.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    partOneSpannable.setSpan(UnderlineSpan(), partOne.indexOf(email), partOne.indexOf(email) + email.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    partOneSpannable.setSpan(object: ClickableSpan() {
        override fun onClick(widget: View) {
            sendEmail(email, context)
        }
    }, partOne.indexOf(email), partOne.indexOf(email) + email.length, SPAN_EXCLUSIVE_EXCLUSIVE)

    val partTwoSpannable = SpannableString(partTwo)
    val tAndCUrlSpan = URLSpan(tAndCUrl)
    partTwoSpannable.setSpan(tAndCUrlSpan, partTwo.indexOf(tAndCUrlText), partTwo.indexOf(tAndCUrlText) + tAndCUrlText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    val pAndPUrlSpan = URLSpan(pAndPUrl)
    partTwoSpannable.setSpan(pAndPUrlSpan, partTwo.indexOf(pAndPUrlText), partTwo.indexOf(pAndPUrlText) + pAndPUrlText.length, SPAN_EXCLUSIVE_EXCLUSIVE)

    val pAndPImage = ContextCompat.getDrawable(context, R.drawable.selector_icon_exit_skinny)
    // ImageSpan draws a drawable within its bounds, so they are set to the intrinsic size before
    // the span is made.
    pAndPImage?.setBounds(0,0,pAndPImage.intrinsicWidth,pAndPImage.intrinsicHeight)
    pAndPImage?.let {
        // the icon goes one character after the privacy policy link text
        val indexAfterPrivacyPolicyPart = partTwo.indexOf(pAndPUrlText) + pAndPUrlText.length + 1
        partTwoSpannable.setSpan(ImageSpan(pAndPImage, DynamicDrawableSpan.ALIGN_BOTTOM), indexAfterPrivacyPolicyPart, indexAfterPrivacyPolicyPart + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        partTwoSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(pAndPUrl, context)
            }
        }, indexAfterPrivacyPolicyPart, indexAfterPrivacyPolicyPart + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val tAndCImage = ContextCompat.getDrawable(context, R.drawable.selector_icon_exit_skinny)
    tAndCImage?.setBounds(0,0,tAndCImage.intrinsicWidth,tAndCImage.intrinsicHeight)
    tAndCImage?.let {
        // This icon replaces the second-to-last character: with partTwo 80 characters long, it
        // covers index 78 and leaves the last character visible.
        partTwoSpannable.setSpan(ImageSpan(tAndCImage, DynamicDrawableSpan.ALIGN_BOTTOM), partTwo.length - 2, partTwo.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        partTwoSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(tAndCUrl, context)
            }
        }, partTwo.length - 2, partTwo.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val mergedText = SpannableBuilder().append(partOneSpannable).appendNewline().appendNewline().append(partTwoSpannable).build()
    return mergedText
}

fun buildFaqText(urlText: String, fullText: String, faqUrl: String, context: Context): SpannableString {
    // The click span opens the loyalty FAQ link from resources, not faqUrl, which only backs the
    // URLSpan.
    fun openFAQUrl() = openLoyaltyFaq(context)
    val faqSpan = object: ClickableSpan() {
        override fun onClick(p0: View) {
           openFAQUrl()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLUE
        }
    }
    val faqText = SpannableString(fullText)
    // Both spans cover the first match of urlText, which must be present in fullText.
    faqText.setSpan(URLSpan(faqUrl), faqText.indexOf(urlText), faqText.indexOf(urlText) + urlText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    faqText.setSpan(faqSpan, faqText.indexOf(urlText), faqText.indexOf(urlText) + urlText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    return faqText

}

/**
 * Text that fails to parse also counts as zero, so "abc" and "$0.00" both return true.
 */
fun String.isZeroPrice() = toFloatPrice() == 0f

/**
 * Swallows ActivityNotFoundException, so a device with no matching app does nothing instead of
 * crashing.
 */
private fun startActivitySafely(intent: Intent, context: Context) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no-op
    }
}

private fun launchViewUrl(url: String, context: Context) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun openLoyaltyFaq(context: Context) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.loyalty_faq_link))))

fun openCustomerCare(context: Context) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.customer_care_hyper_link))))

private fun composeEmail(emailAddress: String, context: Context) =
    with(Intent(Intent.ACTION_SEND)) {
        type = "text/plain"
        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped; no chooser
        // is shown.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        startActivitySafely(this, context)
}

/**
 * Null, empty and whitespace-only strings all become null; anything else is returned unchanged.
 */
fun String?.nullIfBlank() = if (isNullOrBlank()) null else this

// Parses the first 19 characters as a UTC date-time; returns null for an empty string
fun String.parseIsoDate(): Date? {
    if (isEmpty()) return null
    // Keeps only the first 19 characters, the date and time up to whole seconds, and drops any
    // fractions and zone suffix. A string shorter than 19 characters makes substring throw.
    val dateString = this.substring(0,19)

    val dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // assuming the date/time string is always UTC
    val utcDateString = (dateString.replace("\\.", ":") + "Z")

    val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    // The quoted 'Z' in the pattern is a literal and no zone is parsed, so the formatter's own
    // zone sets the instant, which is why it is UTC.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    // Text that does not fit the pattern makes parse throw ParseException.
    return sdf.parse(utcDateString)
}

/**
 * "$1,299.99" gives 1299.99, and text that does not parse, such as "N/A", gives BigDecimal.ZERO.
 */
fun String.toBigDecimalPrice() = stripPriceSymbols().toBigDecimalOrNull() ?: BigDecimal.ZERO

fun String.toFloatPrice() = stripPriceSymbols().toFloatOrNull() ?: 0f

/**
 * Unlike localizedPriceText, non-French text is returned untouched, keeping its '$' and commas.
 */
fun String.cleanPriceText(): String {
    val locale = Locale.getDefault()
    if (locale.isFrench()) {
        val condensedPrice = removeSuffix("$")
        return condensedPrice.trim()
    } else {
        return this
    }
}
