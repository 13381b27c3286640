/*
 * State of a home-service appointment (payload of ImagesResponseData): status, payment method,
 * customer, start OTP, picture slots and products.
 */
package com.employee.app.models.Settlement.Home;

import com.employee.app.Products.pojo_classes.ProductListData;
import java.util.ArrayList;

public class HomeAppointmentData {
    private int status;
    private int paymentMethod;
    private String userId;
    private String otp;
    private ArrayList<ImagesData> images;
    private ArrayList<ProductListData> products;

    public int getStatus() {
        return status;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getUserId() {
        return userId;
    }

    public String getOtp() {
        return otp;
    }

    public ArrayList<ImagesData> getImages() {
        return images;
    }

    public ArrayList<ProductListData> getProducts() {
        return products;
    }
}
