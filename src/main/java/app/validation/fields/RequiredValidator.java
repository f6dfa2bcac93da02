/*
 * Base required-field check: returns the value-required string id for null or empty input,
 * otherwise 0.
 */
package app.validation.fields;

import android.text.TextUtils;

import com.dalnotra.lcbo.R;

import app.control.Validator;

public class RequiredValidator implements Validator<String> {
    @Override public int check(String value) {
        return TextUtils.isEmpty(value) ?
                R.string.error_value_required : 0;
    }
}
