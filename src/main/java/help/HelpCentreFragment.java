/*
 * Shows the help centre screen with contact numbers, the website, opening hours, and buttons for
 * feedback, FAQ, loyalty FAQ and sending a message. onCreateView inflates the view binding.
 * onViewCreated wires the four buttons, turns the phone numbers and web address into coloured
 * links, fills in the hours text and records a screen view. Each button handler calls a
 * package-private method that either opens a link from string resources in a viewing app or shows
 * the feedback form; only the FAQ and feedback paths log a tap event.
 */
package help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.checkout.AnalyticsManager;
import app.checkout.MedalliaFeedback;
import com.dalnotra.lcbo.R;
import app.databinding.AccountContactBinding;
import app.text.TextUtils2;

import ui.BaseFragment;
import ui.BaseView;

public class HelpCentreFragment extends BaseFragment implements BaseView {

    /**
     * Set in onCreateView; every method that touches views depends on it, so they work only after
     * the view exists.
     */
    private AccountContactBinding binding;

    /**
     * Attaches an empty arguments bundle, so getArguments is non-null for this fragment.
     */
    public static HelpCentreFragment newInstance() {
        Bundle args = new Bundle();
        HelpCentreFragment fragment = new HelpCentreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads binding, so it must run after onCreateView, which is why onViewCreated calls it.
     */
    private void bindClickListeners() {
        binding.submitFeedbackButton.setOnClickListener(this::onFeedbackClicked);
        binding.contactFaqLinkButton.setOnClickListener(this::onViewFaqClicked);
        binding.loyaltyFaqButton.setOnClickListener(this::onLoyaltyFaqClicked);
        binding.contactEmailButton.setOnClickListener(this::onSendMessageClicked);
    }

    /**
     * Returns the layout id, but this class's onCreateView inflates through the binding instead.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_contact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();

        bindClickListeners();

        // Each link view gets an auto-link mask, an explicit addLinks call with the same pattern
        // and the highlight colour; the two phone views match phone numbers, and the website view
        // matches web URLs.
        binding.contactGtaTextView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        binding.contactGtaTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.account_faq_highlighted_text_color));
        Linkify.addLinks(binding.contactGtaTextView, Linkify.PHONE_NUMBERS);

        binding.contactTollFreeTextView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        binding.contactTollFreeTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.account_faq_highlighted_text_color));
        Linkify.addLinks(binding.contactTollFreeTextView, Linkify.PHONE_NUMBERS);

        binding.contactWebsiteTextView.setAutoLinkMask(Linkify.WEB_URLS);
        binding.contactWebsiteTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.account_faq_highlighted_text_color));
        Linkify.addLinks(binding.contactWebsiteTextView, Linkify.WEB_URLS);

        // Sets the paint flags to underline only, so the email button looks like a link.
        binding.contactEmailButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The hour labels are resource strings passed through TextUtils2.fromHtml before display.
        String htmlWeekDays = getString(R.string.android_contact_hours_week_label);
        binding.contactHoursLinkTextView.setText(TextUtils2.fromHtml(htmlWeekDays));

        String htmlSaturday = getString(R.string.android_contact_hours_saturday_label);
        binding.contactHoursWeekendTextView.setText(TextUtils2.fromHtml(htmlSaturday));

        // Runs on every view creation, so a rebuilt view logs the screen again.
        AnalyticsManager.trackScreen("account: help centre", "account");
    }

    private void onFeedbackClicked(View view) {
        sendFeedback();
    }

    private void onViewFaqClicked(View view) {
        openFaq();
    }

    private void onLoyaltyFaqClicked(View view) {
        openLoyaltyFaq();
    }

    private void onSendMessageClicked(View view) {
        openSendMessage();
    }

    /**
     * Opens a URL from a string resource with ACTION_VIEW; if no app can handle it, startActivity
     * throws ActivityNotFoundException.
     */
    void openSendMessage() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getString(R.string.send_message_weblink)));
        startActivity(i);
    }

    /**
     * Logs the tap before launching, so the event is recorded even when the launch fails.
     */
    void openFaq() {
        AnalyticsManager.trackSimple("Help Centre - View FAQ Tap");

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getString(R.string.faq_weblink)));
        startActivity(i);
    }

    /**
     * Same launch as openSendMessage, with a different link and no analytics event.
     */
    void openLoyaltyFaq() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getString(R.string.loyalty_faq_link)));
        startActivity(i);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so this must run
     * while it is attached, as it does from a click.
     */
    void sendFeedback() {
        AnalyticsManager.trackSimple("Help Center Feedback - Feedback Button Tap");
        MedalliaFeedback.showFeedbackForm(requireActivity());
    }

}
