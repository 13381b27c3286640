/*
 * History of a concern thread: its members, its messages, and whether the thread is still open
 * (the data of getMessageHistory).
 */
package com.employee.app.activities.manager.Concern.model;

import com.employee.app.models.salonsSupport.MessageData;
import java.util.ArrayList;

public class GetOldHistoryData {

    private ArrayList<Members> members;
    private ArrayList<MessageData> messages;
    private boolean open;

    public ArrayList<Members> getMembers() {
        return members;
    }

    public ArrayList<MessageData> getMessages() {
        return messages;
    }

    public boolean isOpen() {
        return open;
    }
}
