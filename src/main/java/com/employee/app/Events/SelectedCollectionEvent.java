/*
 * EventBus event with the portfolio collection (id and name) picked in the collections dialog.
 */
package com.employee.app.Events;

public class SelectedCollectionEvent {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
