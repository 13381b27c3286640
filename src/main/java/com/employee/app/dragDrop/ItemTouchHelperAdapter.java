/*
 * Callbacks for a list item being dismissed or moved between positions.
 */
package com.employee.app.dragDrop;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
