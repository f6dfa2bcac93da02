/*
 * Shows the end user license agreement. onCreateView inflates the view binding, and onViewCreated
 * fills the terms text with HTML built by TextUtils2, makes its links tappable, then records a
 * screen view for analytics.
 */
package account.eula;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;

import app.checkout.AnalyticsManager;
import app.databinding.AccountEulaBinding;
import app.text.TextUtils2;
import ui.BaseFragment;

public class AccountEulaFragment extends BaseFragment {

    private AccountEulaBinding binding;

    public static AccountEulaFragment newInstance() {
        Bundle bundle = new Bundle();
        AccountEulaFragment fragment = new AccountEulaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_eula;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated reads the terms view through it, so
        // onCreateView must run first.
        binding = AccountEulaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.termsTextView.setText(TextUtils2.loadEulaHtml(view.getContext()));
        // Without LinkMovementMethod, links in the HTML would be drawn but would not respond to
        // taps.
        binding.termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        AnalyticsManager.trackScreen("account: end user license agreement", "account");
    }

}
