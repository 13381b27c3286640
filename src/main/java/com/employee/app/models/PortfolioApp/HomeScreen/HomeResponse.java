/*
 * Response of getHomeData: a success flag and one page of the portfolio home feed.
 */
package com.employee.app.models.PortfolioApp.HomeScreen;

import java.util.List;

public class HomeResponse {
    private boolean success;
    private List<Data> data;

    public boolean isSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }
}
