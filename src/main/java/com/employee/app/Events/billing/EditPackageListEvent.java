/*
 * EventBus event with the services of a combo edited from a pop-up, the combo's name, and whether
 * its price changed.
 */
package com.employee.app.Events.billing;

import com.employee.app.billingUserCart.UserServices;
import java.util.List;

public class EditPackageListEvent {

    private List<UserServices> list;
    private String name;
    private boolean alter;

    public EditPackageListEvent(List<UserServices> list, String name, boolean alter) {
        this.list = list;
        this.name = name;
        this.alter = alter;
    }
}
