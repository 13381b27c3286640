/*
 * Single-method callback for requesting the next page of a list.
 */
package com.employee.app.helper;

public interface OnLoadMoreListener {

    void onLoadMore();
}
