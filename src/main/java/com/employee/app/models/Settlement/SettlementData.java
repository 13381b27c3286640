/*
 * Assembles one parlor settlement: identity and parlor details, a date as text, and nested
 * sections for service revenue, membership revenue, collections, model percentages and both
 * payouts. It also holds a pending-amount block, a settlement period, a net payable amount and a
 * list of periods. Setters keep the references they are given and getters return them, so nested
 * objects are shared with the caller rather than copied.
 */
package com.employee.app.models.Settlement;

import java.util.ArrayList;
import java.util.List;

public class SettlementData {

    private String id;
    private String parlorId;
    private String parlorName;
    private String parlorAddress;
    /**
     * The settlement date is a plain String with no parsing or format check here.
     */
    private String dateofsettlement;
    /**
     * Nested sections are null until set, so a chained call such as getBeuPayout().getServiceTax()
     * throws NullPointerException on an object whose section was never filled.
     */
    private ServicesRevenue servicesRevenue;
    private MembershipRevenue membershipRevenue;
    private CollectionSummary collectionSummary;
    private ModelSummary modelSummary;
    private BeuPayout beuPayout;
    private SalonPayout salonPayout;
    private String entity;
    /**
     * Integer, so the period and net payable can be null until set.
     */
    private Integer periodOfSettlement;
    /**
     * This netPayable is a separate field from the one inside PendingAmount, and setting one does
     * not change the other.
     */
    private Integer netPayable;
    private PendingAmount pendingAmount;
    /**
     * Starts as an empty list, so getPeriods() does not return null unless setPeriods(null) is
     * called.
     */
    private List<Period> periods = new ArrayList<>();


    public PendingAmount getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(PendingAmount pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    /**
     * Replaces the list reference outright, so the earlier list, including any items added to it,
     * is no longer held.
     */
    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public String getParlorAddress() {
        return parlorAddress;
    }

    public void setParlorAddress(String parlorAddress) {
        this.parlorAddress = parlorAddress;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public Integer getPeriodOfSettlement() {
        return periodOfSettlement;
    }

    public void setPeriodOfSettlement(Integer periodOfSettlement) {
        this.periodOfSettlement = periodOfSettlement;
    }

    public Integer getNetPayable() {
        return netPayable;
    }

    public void setNetPayable(Integer netPayable) {
        this.netPayable = netPayable;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public String getDateofsettlement() {
        return dateofsettlement;
    }

    public void setDateofsettlement(String dateofsettlement) {
        this.dateofsettlement = dateofsettlement;
    }

    public ServicesRevenue getServicesRevenue() {
        return servicesRevenue;
    }

    public void setServicesRevenue(ServicesRevenue servicesRevenue) {
        this.servicesRevenue = servicesRevenue;
    }

    public MembershipRevenue getMembershipRevenue() {
        return membershipRevenue;
    }

    public void setMembershipRevenue(MembershipRevenue membershipRevenue) {
        this.membershipRevenue = membershipRevenue;
    }

    public CollectionSummary getCollectionSummary() {
        return collectionSummary;
    }

    public void setCollectionSummary(CollectionSummary collectionSummary) {
        this.collectionSummary = collectionSummary;
    }

    public ModelSummary getModelSummary() {
        return modelSummary;
    }

    public void setModelSummary(ModelSummary modelSummary) {
        this.modelSummary = modelSummary;
    }

    public BeuPayout getBeuPayout() {
        return beuPayout;
    }

    public void setBeuPayout(BeuPayout beuPayout) {
        this.beuPayout = beuPayout;
    }

    public SalonPayout getSalonPayout() {
        return salonPayout;
    }

    public void setSalonPayout(SalonPayout salonPayout) {
        this.salonPayout = salonPayout;
    }

}
