/*
 * Lets an implementer be told to lock or unlock its drawer.
 */
package com.employee.app.PosMAchine.Interface;

public interface DrawerLocker {
    public void setDrawerLocked(boolean flag);
}
