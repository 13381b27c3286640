/*
 * The collection a portfolio post on the home feed belongs to.
 */
package com.employee.app.models.PortfolioApp.HomeScreen;

public class Collec {
    private String collectionName;

    public String getCollectionName() {
        return collectionName;
    }
}
