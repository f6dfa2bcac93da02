/*
 * Contract for an address screen: show server errors or one address, toggle a loading state, and
 * clear the form.
 */
package app.checkout2;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.NewServerErrorItem;

import java.util.List;

public interface AddressView2 {
    void showErrors(List<? extends NewServerErrorItem> errors);
    void showAddress(AddressResult address);
    void setLoading(boolean loading);
    void clearForm();
}
