package app.di4;

import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordChangeActivity;

import injectors.SubcomponentBuilder;

public interface ForgotPasswordChangeActivitySubcomponent extends SubcomponentBuilder<ForgotPasswordChangeActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * ForgotPasswordChangeActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<ForgotPasswordChangeActivity> {
    }
}
