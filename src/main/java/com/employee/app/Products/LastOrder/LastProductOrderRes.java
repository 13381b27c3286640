/*
 * Reply of employeeItemThreshold: the products of the employee's last order, offered for
 * reordering.
 */
package com.employee.app.Products.LastOrder;

import java.util.List;

public class LastProductOrderRes {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /** The last order: its product lines. */
    public static class Data {
        private List<OrderedProduct> productList;

        public List<OrderedProduct> getProductList() {
            return productList;
        }
    }

    /** One product line of the last order. */
    public static class OrderedProduct {
        private String productId;
        private String itemName;
        private String imageUrl;
        private double price;
        private double menuPrice;
        private int orderQuantity;

        public String getProductId() {
            return productId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getPrice() {
            return price;
        }

        public double getMenuPrice() {
            return menuPrice;
        }

        public int getOrderQuantity() {
            return orderQuantity;
        }
    }
}
