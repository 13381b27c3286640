/*
 * A package (deal) listed under a category; ServiceSpecificActivity turns each one into a Service.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import com.employee.app.models.billing.newServiceDeals.NewCombo.Selector;
import java.util.List;

/**
 * Holds one package as listed under a category; every field has a getter and none has a setter.
 * Each field has a same-named setter on Service, which is what lets a package be copied into a
 * Service row.
 */
public class ServicePackage {
    /**
     * This is an int here but a String on Service, so copying it needs a conversion. An unset id
     * reads as 0.
     */
    private int dealId;
    private String parlorDealId;
    private String dealType;
    private String name;
    private String description;
    private String shortDescription;
    private int price;
    private int menuPrice;
    private int dealPrice;
    private List<Selector> selectors;
    /**
     * It is read through getNewCombo, not isNewCombo as most boolean getters are named.
     */
    private boolean newCombo;
    private String slabId;

    public int getDealId() {
        return dealId;
    }

    public String getParlorDealId() {
        return parlorDealId;
    }

    public String getDealType() {
        return dealType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getPrice() {
        return price;
    }

    public int getMenuPrice() {
        return menuPrice;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public List<Selector> getSelectors() {
        return selectors;
    }

    public boolean getNewCombo() {
        return newCombo;
    }

    public String getSlabId() {
        return slabId;
    }
}
