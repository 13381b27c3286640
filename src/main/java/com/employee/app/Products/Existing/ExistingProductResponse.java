/*
 * Reply of employeeInventoryItemsAvailable: success flag and the inventory.
 */
package com.employee.app.Products.Existing;

import java.util.List;

public class ExistingProductResponse {
    private boolean success;
    private List<ExistingProductMAin> data;

    public boolean isSuccess() {
        return success;
    }

    public List<ExistingProductMAin> getData() {
        return data;
    }
}
