/*
 * Holds the service royalty percentage, the product royalty percentage and the discount percentage
 * for a settlement, each a double stored as set.
 */
package com.employee.app.models.Settlement;

public class ModelSummary {

    /**
     * No range or scale is applied, so whether 12.5 means 12.5% or a fraction is up to the code
     * that fills and reads it.
     */
    private double royalityPercentageService;
    private double royalityPercentageProduct;
    private double discountPercentage;

    public double getRoyalityPercentageService() {
        return royalityPercentageService;
    }

    public void setRoyalityPercentageService(double royalityPercentageService) {
        this.royalityPercentageService = royalityPercentageService;
    }

    public double getRoyalityPercentageProduct() {
        return royalityPercentageProduct;
    }

    public void setRoyalityPercentageProduct(double royalityPercentageProduct) {
        this.royalityPercentageProduct = royalityPercentageProduct;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
}
