/*
 * One bookable service of a category, or a package turned into one (then dealId is set). Prices are
 * pre-tax whole rupees; prices holds the price options with their brands and products, selectors the
 * choices of a combo package.
 */
package com.employee.app.models.billing.newServiceDeals.ServiceByDepartment;

import com.employee.app.models.billing.newServiceDeals.NewCombo.Selector;
import java.util.List;

/**
 * Carries one row of a category's service list as plain fields with no logic, and every getter
 * returns its field as stored. Each of the twelve fields of ServicePackage has a same-named setter
 * here, so a package can be copied over field by field. serviceId, serviceCode, categoryId,
 * subTitle, prices, upgrades and packages have no setter, so they keep whatever the object was
 * built with.
 */
public class Service {
    private String name;
    private String serviceId;
    private int serviceCode;
    private String categoryId;
    private String subTitle;
    /**
     * This is a String here, while ServicePackage.getDealId returns an int, so copying it needs a
     * conversion; for example, String.valueOf(42) gives "42". It stays null unless setDealId is
     * called.
     */
    private String dealId;
    private String parlorDealId;
    private String category;
    private String dealType;
    private String description;
    private String shortDescription;
    /**
     * These are whole-number amounts, so a fractional value must be rounded or cut before it fits,
     * and an unset one reads as 0. The three are stored separately, so setting one never updates
     * another.
     */
    private int price;
    private int menuPrice;
    private int dealPrice;
    /**
     * This uses the NewCombo Selector type, the same one ServicePackage.getSelectors returns, so a
     * package's list can be passed straight to setSelectors, which keeps that reference rather
     * than a copy.
     */
    private List<Selector> selectors;
    private boolean newCombo;
    private String slabId;
    private List<Price> prices;
    /**
     * The elements are typed as Object, so a reader must cast each one to the type it expects.
     */
    private List<Object> upgrades;
    private List<Object> packages;
    /**
     * It starts at 0, and setQuantity accepts any int, including 0 and negatives, with no check.
     */
    private int quantity;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean firstSubtitleElement;
    private boolean firstPackageElement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getParlorDealId() {
        return parlorDealId;
    }

    public void setParlorDealId(String parlorDealId) {
        this.parlorDealId = parlorDealId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMenuPrice() {
        return menuPrice;
    }

    public void setMenuPrice(int menuPrice) {
        this.menuPrice = menuPrice;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(int dealPrice) {
        this.dealPrice = dealPrice;
    }

    public List<Selector> getSelectors() {
        return selectors;
    }

    public void setSelectors(List<Selector> selectors) {
        this.selectors = selectors;
    }

    public void setNewCombo(boolean newCombo) {
        this.newCombo = newCombo;
    }

    public String getSlabId() {
        return slabId;
    }

    public void setSlabId(String slabId) {
        this.slabId = slabId;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public List<Object> getUpgrades() {
        return upgrades;
    }

    public List<Object> getPackages() {
        return packages;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setFirstSubtitleElement(boolean firstSubtitleElement) {
        this.firstSubtitleElement = firstSubtitleElement;
    }

    public void setFirstPackageElement(boolean firstPackageElement) {
        this.firstPackageElement = firstPackageElement;
    }
}
