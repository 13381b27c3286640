/*
 * EventBus event with the services of a combo to add to the cart, the combo's name, and whether the
 * cart should be shown afterwards (alter).
 */
package com.employee.app.Events.billing;

import com.employee.app.billingUserCart.UserServices;
import java.util.List;

public class PackageListEvent {

    private List<UserServices> list;
    private String name;
    private boolean alter;

    public PackageListEvent(List<UserServices> list, String name, boolean alter) {
        this.list = list;
        this.name = name;
        this.alter = alter;
    }

    public List<UserServices> getList() {
        return list;
    }

    public boolean isAlter() {
        return alter;
    }
}
