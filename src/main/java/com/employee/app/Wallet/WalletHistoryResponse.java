/*
 * Reply of employeeBalanceHistory: success flag, current balance and the ledger entries.
 */
package com.employee.app.Wallet;

import java.util.ArrayList;

public class WalletHistoryResponse {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /** Current balance and the ledger entries. */
    public static class Data {
        private double currentBalance;
        private ArrayList<HistoryData> history;

        public double isCurrentBalance() {
            return currentBalance;
        }

        public ArrayList<HistoryData> getHistory() {
            return history;
        }
    }
}
