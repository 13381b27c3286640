/*
 * How many reviews gave a parlor one star level: the level (1 to 5) as id, and the count.
 */
package com.employee.app.models.Reviews;

public class Rating_Count {
    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
