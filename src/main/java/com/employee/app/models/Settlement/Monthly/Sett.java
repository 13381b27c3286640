/*
 * Carries one set of money figures (revenue, collections, fees and refunds) as private fields,
 * each with a getter and setter and nothing computed or checked. Fields typed double read 0.0 when
 * never set, while the Integer fields read null, so the two groups behave differently when a value
 * is missing.
 */
package com.employee.app.models.Settlement.Monthly;

public class Sett {

    /**
     * Typed Object, so it can hold any kind of value, and callers must check its runtime type
     * before casting.
     */
    private Object id;
    private double serviceRevenue;
    /**
     * A boxed whole number: the getter returns null when unset, and unboxing that into an int
     * throws NullPointerException.
     */
    private Integer netPayable;
    private double productRevenue;
    /**
     * Also an Integer, unlike collectedByApp beside it, which is a double, so summing collections
     * mixes values that can be null with values that default to 0.0.
     */
    private Integer collectedByAffiliates;
    private double collectedByApp;
    /**
     * Stored exactly as given, with nothing here checking it against the separate collection
     * fields, so the setter keeps any total it receives.
     */
    private double totalCollectionByParlor;
    private double collectedByLoyalityPoints;
    private Integer managementFee;
    private Integer refundOnErp;
    /**
     * A fractional type, so an amount such as 12.5 keeps its decimal part, while the Integer
     * refund fields next to it hold whole numbers only.
     */
    private double refundFirstAppDigital;
    private Integer refundAppDigitalCash;
    private Integer refundAppDigitalOnline;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public double getServiceRevenue() {
        return serviceRevenue;
    }

    public void setServiceRevenue(double serviceRevenue) {
        this.serviceRevenue = serviceRevenue;
    }

    public Integer getNetPayable() {
        return netPayable;
    }

    /**
     * Accepts null, which clears the value, something a primitive int parameter could not do.
     */
    public void setNetPayable(Integer netPayable) {
        this.netPayable = netPayable;
    }

    public double getProductRevenue() {
        return productRevenue;
    }

    public void setProductRevenue(double productRevenue) {
        this.productRevenue = productRevenue;
    }

    public Integer getCollectedByAffiliates() {
        return collectedByAffiliates;
    }

    public void setCollectedByAffiliates(Integer collectedByAffiliates) {
        this.collectedByAffiliates = collectedByAffiliates;
    }

    public double getCollectedByApp() {
        return collectedByApp;
    }

    public void setCollectedByApp(double collectedByApp) {
        this.collectedByApp = collectedByApp;
    }

    public double getTotalCollectionByParlor() {
        return totalCollectionByParlor;
    }

    public void setTotalCollectionByParlor(double totalCollectionByParlor) {
        this.totalCollectionByParlor = totalCollectionByParlor;
    }

    public double getCollectedByLoyalityPoints() {
        return collectedByLoyalityPoints;
    }

    public void setCollectedByLoyalityPoints(double collectedByLoyalityPoints) {
        this.collectedByLoyalityPoints = collectedByLoyalityPoints;
    }

    public Integer getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(Integer managementFee) {
        this.managementFee = managementFee;
    }

    public Integer getRefundOnErp() {
        return refundOnErp;
    }

    public void setRefundOnErp(Integer refundOnErp) {
        this.refundOnErp = refundOnErp;
    }

    public double getRefundFirstAppDigital() {
        return refundFirstAppDigital;
    }

    public void setRefundFirstAppDigital(double refundFirstAppDigital) {
        this.refundFirstAppDigital = refundFirstAppDigital;
    }

    public Integer getRefundAppDigitalCash() {
        return refundAppDigitalCash;
    }

    public void setRefundAppDigitalCash(Integer refundAppDigitalCash) {
        this.refundAppDigitalCash = refundAppDigitalCash;
    }

    public Integer getRefundAppDigitalOnline() {
        return refundAppDigitalOnline;
    }

    public void setRefundAppDigitalOnline(Integer refundAppDigitalOnline) {
        this.refundAppDigitalOnline = refundAppDigitalOnline;
    }


}
