/*
 * The same paging scroll listener as com.employee.app.Utility.PaginationScrollListener, under the
 * name that the screens importing com.employee.app.helper use.
 */
package com.employee.app.helper;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class PaginationScrollListener extends com.employee.app.Utility.PaginationScrollListener {

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
