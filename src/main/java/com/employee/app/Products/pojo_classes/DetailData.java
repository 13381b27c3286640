/*
 * Holds one record's string fields and an array of TrackResult entries, each behind a plain getter
 * and setter with no checks or conversions.
 */
package com.employee.app.Products.pojo_classes;

public class DetailData {
    /**
     * These field names start with capitals, so a reflection-based JSON mapping such as Gson's
     * default would use these exact spellings as keys, for example Awb rather than awb.
     */
    private String ExpectedDOD;
    private String Consignee;
    private String Awb;
    private String OrderNo;
    private String Product;
    private String DestPin;
    private String Address;
    private TrackResult[] TrackResult;

    public TrackResult[] getTrackResult() {
        return TrackResult;
    }

    public void setTrackResult(TrackResult[] trackResult) {
        // Inside this class the name TrackResult in an expression means the field, not the type,
        // so this line assigns the field. The array reference is kept as given, not copied.
        TrackResult = trackResult;
    }

    public String getAwb() {
        return Awb;
    }

    public void setAwb(String awb) {
        Awb = awb;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getDestPin() {
        return DestPin;
    }

    public void setDestPin(String destPin) {
        DestPin = destPin;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getExpectedDOD() {
        return ExpectedDOD;
    }

    public void setExpectedDOD(String expectedDOD) {
        ExpectedDOD = expectedDOD;
    }
}
