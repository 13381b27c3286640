/*
 * Carries one UserAddress reference, set once by the constructor.
 */
package com.employee.app.Products.pojo_classes;

public class UserAddressEvent
{
    public UserAddress address;

    public UserAddressEvent(UserAddress address)
    {
        this.address=address;
    }
}
