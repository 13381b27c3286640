/*
 * A pending training task: the training category (chapter) to open.
 */
package com.employee.app.HomePage;

public class PendingTaskData {

    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }
}
