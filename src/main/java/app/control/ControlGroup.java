/*
 * Keeps a list of ControlItem objects and reports through the abstract applyState whether all of
 * them are valid. addItem first removes and resets any item whose control is equal to the new one,
 * and with autoBind it attaches the group as the item's listener. After that, each onUpdate
 * recomputes validity across all items. removeItem and clearItems reset items as they drop them.
 */
package app.control;

import java.util.ArrayList;
import java.util.List;

public abstract class ControlGroup implements ControlListener {

    private final boolean autoBind;
    private List<ControlItem> items = new ArrayList<>();

    protected ControlGroup(boolean autoBind) {
        this.autoBind = autoBind;
    }

    private int indexOfItem(Object inputControl){
        for (int i=0; i<items.size(); i++){
            if (inputControl.equals(items.get(i).getControl())){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onUpdate(boolean isValid) {
        // The isValid argument is ignored; validity is recomputed over every item, so one update
        // reflects the whole group.
        applyState(allItemsValid());
    }

    public void addItem(ControlItem item){
        // An item that is already in the group stays as it is
        for (ControlItem existing : items) {
            if (existing == item) return;
        }

        // Remove to prevent duplicates
        removeItem(item.getControl());

        if (autoBind) {
            item.attach(this);
        }
        items.add(item);
    }

    public abstract void applyState(boolean allValid);

    public void removeItem(Object inputControl) {
        if (inputControl == null) return;
        int i = indexOfItem(inputControl);
        if (i >= 0) {
            items.get(i).reset();
            items.remove(i);
        }
    }

    public void clearItems() {
        for (ControlItem item: items) {
            item.reset();
        }
        items.clear();
    }

    /**
     * An empty group counts as valid, and the loop stops at the first invalid item.
     */
    public boolean allItemsValid() {
        boolean result = true;
        for (ControlItem item: items) {
            result = item.isValid();

            if (!result)
                break;
        }
        return result;
    }

}
