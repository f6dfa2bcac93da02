/*
 * Injects the presenter by writing it straight into the fragment's presenter field.
 */
package app.host;

public final class HostInjector {

    public static void setHostHelper(ShopCategoryFragment o, ShopCategoryPresenter methodPager) {
        o.presenter = methodPager;
    }
}
