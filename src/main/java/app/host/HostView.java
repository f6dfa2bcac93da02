/*
 * Contract for a host screen: show items, refresh, toggle a busy state, and expose its Navigator
 * and ProductView.
 */
package app.host;

import java.util.List;

import app.nav.ProductView;
import app.navigation.Navigator;
import ui.BaseView;

public interface HostView extends BaseView {
    void showItems(List<? extends Object> items);
    void refreshHost();
    void setBusy(boolean flag);

    Navigator getNavigation();
    ProductView getProductView();
}
