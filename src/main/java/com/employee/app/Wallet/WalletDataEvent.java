/*
 * Wraps a list of wallet history entries so it can be posted as one event.
 */
package com.employee.app.Wallet;

import java.util.ArrayList;

public class WalletDataEvent {
    public ArrayList<HistoryData> list;
    public WalletDataEvent(ArrayList<HistoryData> list) {
        this.list=list;
    }
}
