/*
 * View contract, on top of BaseView, for showing a quantity together with its loading, selectable
 * and expanded states.
 */
package com.dalnotra.lcbo.common.views;

import ui.BaseView;

public interface QuantityView extends BaseView {

    void setQuantity(int quantity);

    void setLoading(boolean isLoading);

    void setSelectable(boolean isSelected);

    void setExpanded(boolean isExpanded);


}
