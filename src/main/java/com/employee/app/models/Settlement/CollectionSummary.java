/*
 * Records money collected through affiliates, the app and loyalty points, plus three totals, all
 * as independent doubles with plain accessors.
 */
package com.employee.app.models.Settlement;

public class CollectionSummary {

    /**
     * Parts and totals are not linked. Setting collectedByApp to 500 and collectedByAffiliates to
     * 300 leaves totalCollection at 0 until the caller sets it to 800 or another value.
     */
    private double collectedByAffiliates;
    private double collectedByApp;
    private double collectedByLoyalityPoints;
    /**
     * totalCollection is not computed from totalCollectionByBeu and totalCollectionByParlor
     * either, so any split between them is kept only as set.
     */
    private double totalCollection;
    private double totalCollectionByBeu;
    private double totalCollectionByParlor;

    public double getTotalCollectionByParlor() {
        return totalCollectionByParlor;
    }

    public void setTotalCollectionByParlor(double totalCollectionByParlor) {
        this.totalCollectionByParlor = totalCollectionByParlor;
    }

    public double getTotalCollectionByBeu() {
        return totalCollectionByBeu;
    }

    public void setTotalCollectionByBeu(double totalCollectionByBeu) {
        this.totalCollectionByBeu = totalCollectionByBeu;
    }

    public double getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(double totalCollection) {
        this.totalCollection = totalCollection;
    }

    public double getCollectedByLoyalityPoints() {
        return collectedByLoyalityPoints;
    }

    public void setCollectedByLoyalityPoints(double collectedByLoyalityPoints) {
        this.collectedByLoyalityPoints = collectedByLoyalityPoints;
    }

    public double getCollectedByApp() {
        return collectedByApp;
    }

    public void setCollectedByApp(double collectedByApp) {
        this.collectedByApp = collectedByApp;
    }

    public double getCollectedByAffiliates() {
        return collectedByAffiliates;
    }

    public void setCollectedByAffiliates(double collectedByAffiliates) {
        this.collectedByAffiliates = collectedByAffiliates;
    }
}
