/*
 * Carries one salon's performance figures: client counts, repeat-client and service percentages,
 * facial and hair-colour counts and revenue, 30-day bill, foot-fall and product figures, plus the
 * salon name and address. Each field has a getter that returns it and a setter that assigns it
 * unchanged. Nothing is derived, scaled or range-checked, so every number holds whatever the
 * caller last set. Most counts are int, while money, percentages and foot fall are double.
 */
package com.employee.app.models.SalonPerformance;

public class SalonPerformanceData {


    /**
     * uniqueClientTillDate : Unique Client
     * uniqueClient90Days : Unique Client(90 days)
     * repeatClientPercentage : Repeat Client(90 days)
     * repeatClientRevenue2000Percentage : Repeat Client-Revenue above 2,000
     * facialServicePercentage : Facial service %
     * facialRevenue : Facial Revenue
     * facialCount : Facial Count
     * hairServicePercentage : Hair colour service %
     * hairColorCount : Hair Color Count
     * hairColorRevenue : Hair Color Revenue
     * averageBillValueLast30Days : Avg Bill Value (30 days)
     * footFallLast30Days : Foot fall (30 days)
     * productSalePercentage : Product sale %
     * productRevenueLast30Days : Product Revenue (30 days)
     * uniqueClient90DaysAbove2000 : Uniq client(90 days) above 2000
     * name : Salon Name
     * address : Address
     */



    private int uniqueClientTillDate;
    /**
     * Counts default to 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int uniqueClient90Days;
    /**
     * Percentages are stored as given. Nothing here fixes whether 45 means 45% or whether values
     * are 0-to-1 fractions, and values above 100 or below 0 are accepted.
     */
    private double repeatClientPercentage;
    private double repeatClientRevenue2000Percentage;
    private double facialServicePercentage;
    private double facialRevenue;
    private int facialCount;
    private double hairServicePercentage;
    private int hairColorCount;
    private double hairColorRevenue;
    private double averageBillValueLast30Days;
    /**
     * Foot fall is held as a double, unlike the int counts, so a value such as 12.5 passes through
     * unrounded.
     */
    private double footFallLast30Days;
    private double productSalePercentage;
    private double productRevenueLast30Days;
    /**
     * Int like the other client counts. It is separate from uniqueClient90Days and from the
     * percentage field below, and the class does not keep them consistent.
     */
    private int uniqueClient90DaysAbove2000;
    /**
     * Strings default to null, so callers reading name or address before a set must handle null.
     */
    private String name;
    private String address;
    /**
     * Has no entry in the label list above. It is not derived from uniqueClient90DaysAbove2000 or
     * uniqueClient90Days and holds only what its setter was given.
     */
    private double uniqueClient90DaysRevenue2000Percentage;

    /**
     * Accessors are not in field order. Each getter returns its field, and each setter overwrites
     * it with no effect on other fields.
     */
    public double getProductRevenueLast30Days() {
        return productRevenueLast30Days;
    }

    public double getProductSalePercentage() {
        return productSalePercentage;
    }

    public void setProductSalePercentage(double productSalePercentage) {
        this.productSalePercentage = productSalePercentage;
    }

    public void setProductRevenueLast30Days(double productRevenueLast30Days) {
        this.productRevenueLast30Days = productRevenueLast30Days;
    }

    public double getFootFallLast30Days() {
        return footFallLast30Days;
    }

    public void setFootFallLast30Days(double footFallLast30Days) {
        this.footFallLast30Days = footFallLast30Days;
    }

    /**
     * Average bill value is a stored double, not computed here from revenue and foot fall, so
     * changing either of those leaves it as it was.
     */
    public double getAverageBillValueLast30Days() {
        return averageBillValueLast30Days;
    }

    public void setAverageBillValueLast30Days(double averageBillValueLast30Days) {
        this.averageBillValueLast30Days = averageBillValueLast30Days;
    }

    public double getFacialRevenue() {
        return facialRevenue;
    }

    public void setFacialRevenue(double facialRevenue) {
        this.facialRevenue = facialRevenue;
    }

    public double getHairColorRevenue() {
        return hairColorRevenue;
    }

    public void setHairColorRevenue(double hairColorRevenue) {
        this.hairColorRevenue = hairColorRevenue;
    }

    public double getHairServicePercentage() {
        return hairServicePercentage;
    }

    public void setHairServicePercentage(double hairServicePercentage) {
        this.hairServicePercentage = hairServicePercentage;
    }

    public double getFacialServicePercentage() {
        return facialServicePercentage;
    }

    public void setFacialServicePercentage(double facialServicePercentage) {
        this.facialServicePercentage = facialServicePercentage;
    }

    public double getRepeatClientPercentage() {
        return repeatClientPercentage;
    }

    public void setRepeatClientPercentage(double repeatClientPercentage) {
        this.repeatClientPercentage = repeatClientPercentage;
    }

    public double getRepeatClientRevenue2000Percentage() {
        return repeatClientRevenue2000Percentage;
    }

    public void setRepeatClientRevenue2000Percentage(double repeatClientRevenue2000Percentage) {
        this.repeatClientRevenue2000Percentage = repeatClientRevenue2000Percentage;
    }

    public int getUniqueClient90Days() {
        return uniqueClient90Days;
    }

    public void setUniqueClient90Days(int uniqueClient90Days) {
        this.uniqueClient90Days = uniqueClient90Days;
    }

    /**
     * The till-date count is independent of the 90-day count, and nothing here enforces that it is
     * at least as large.
     */
    public int getUniqueClientTillDate() {
        return uniqueClientTillDate;
    }

    public void setUniqueClientTillDate(int uniqueClientTillDate) {
        this.uniqueClientTillDate = uniqueClientTillDate;
    }

    public int getUniqueClient90DaysAbove2000() {
        return uniqueClient90DaysAbove2000;
    }

    public void setUniqueClient90DaysAbove2000(int uniqueClient90DaysAbove2000) {
        this.uniqueClient90DaysAbove2000 = uniqueClient90DaysAbove2000;
    }

    public int getFacialCount() {
        return facialCount;
    }

    public void setFacialCount(int facialCount) {
        this.facialCount = facialCount;
    }

    public int getHairColorCount() {
        return hairColorCount;
    }

    public void setHairColorCount(int hairColorCount) {
        this.hairColorCount = hairColorCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getUniqueClient90DaysRevenue2000Percentage() {
        return uniqueClient90DaysRevenue2000Percentage;
    }

    public void setUniqueClient90DaysRevenue2000Percentage(double uniqueClient90DaysRevenue2000Percentage) {
        this.uniqueClient90DaysRevenue2000Percentage = uniqueClient90DaysRevenue2000Percentage;
    }
}
