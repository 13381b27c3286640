/*
 * Callbacks for when a list item is selected and then cleared.
 */
package com.employee.app.dragDrop;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();
    void onItemClear();
}
