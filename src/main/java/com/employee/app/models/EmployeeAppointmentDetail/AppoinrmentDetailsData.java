/*
 * Holds one appointment's state as plain fields with paired accessors: identifiers, time strings,
 * location, price and discount figures, payment and product lists, and home-service fees. No
 * method computes or checks anything; each setter stores its argument and each getter returns the
 * stored value or reference unchanged. Totals and flags are therefore kept consistent only by
 * whoever fills the object. Wrapper-typed fields (Integer, Double, Boolean, lists, objects) read
 * as null until set, while primitive fields start at zero or false.
 */
package com.employee.app.models.EmployeeAppointmentDetail;

import com.employee.app.Wallet.HistoryData;
import com.employee.app.appointmentDetail.NextAppointment;
import com.employee.app.appointmentDetail.PaymentBreakup;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field at its
 * default and is filled entirely through the setters.
 */
public class AppoinrmentDetailsData {
    /**
     * appointmentId is a String and parlorAppointmentId an Integer; the two are stored
     * independently and nothing here ties one to the other.
     */
    private String appointmentId;
    private Integer parlorAppointmentId;
    /**
     * All time values in this class are raw strings with no parsing or format check, so ordering
     * or comparing them requires the caller to parse them first.
     */
    private String actualServiceStartTime;
    private String appointmentStatus;
    private String parlorId;
    private Integer creditUsed;
    private Double tax;
    /**
     * status (Integer) and appointmentStatus (String) are separate fields, and setting one never
     * updates the other.
     */
    private Integer status;
    /**
     * A Boolean has three states: null, true or false. Writing if (getPaid()) unboxes the value
     * and throws NullPointerException while it is still unset.
     */
    private Boolean isPaid;
    private String startsAt;
    private String address1;
    private String address2;
    /**
     * The address coordinates are Strings while the parlor coordinates are doubles, so using both
     * together means parsing these first. For example, Double.parseDouble throws
     * NumberFormatException on a non-numeric value.
     */
    private String addressLatitude;
    private String addressLongitude;
    private String currentTime;
    /**
     * Primitive double fields such as this start at 0.0, so a value that was never set reads the
     * same as a real zero.
     */
    private double totalSaved;
    private Integer estimatedTime;
    private Integer loyalityPoints;
    /**
     * The null initializers on the list fields match the Java default; callers must null-check
     * before iterating over them.
     */
    private List<Services> services = null;
    /**
     * Elements are typed only as Object, so each one needs an instanceof check or a cast before
     * its contents can be used.
     */
    private List<Object> products = null;
    private Integer advanceCredits;
    private String parlorName;
    private String otp;
    private Client client;
    private String receptionist;
    private List<String> employees = null;
    private double subscriptionAmount;
    private double loyalitySubscription;
    private double couponLoyalityPoints;
    private double packageDiscount;
    private double parlorLatitude;
    private double parlorLongitude;
    /**
     * Money values mix Integer (subtotal, discount, payableAmount) and double (grandTotal,
     * convenienceFee). For example, subtotal 500 plus convenienceFee 49.5 unboxes to 549.5 as a
     * double, and throws NullPointerException if subtotal is still null.
     */
    private Integer otherCharges;
    private Integer subtotal;
    private Integer discount;
    private Integer appointmentType;
    private Integer paymentMethod;
    /**
     * couponCode is an Object whose runtime type is whatever the setter was given; callers must
     * test its type before casting it.
     */
    private Object couponCode;
    private Integer membershipDiscount;
    private double membersipCreditsLeft;
    private String comment;
    private double grandTotal;
    private Integer payableAmount;
    private Integer productPrice;
    private Integer bookingMethod;
    private List<HistoryData> ledger = null;
    private List<AllPaymentMethod> allPaymentMethods = null;
    /**
     * userProducts and paymentBreakup are declared as ArrayList rather than List, so their setters
     * accept only ArrayList instances.
     */
    private ArrayList<ProductList> userProducts;
    private double amountToBeCollected;
    private boolean showSubscriptionSection;
    /**
     * buySubscriptionId and buySubscriptionAmount are int and default to 0, separate from the
     * double subscriptionAmount field.
     */
    private int buySubscriptionId;
    private  int buySubscriptionAmount;

    private boolean isFullSubscriptionAmountAppointment;
    private boolean showCannotServe;
    private NextAppointment nextAppointmentDetail;
    private double bookingValue;

    private ArrayList<PaymentBreakup> paymentBreakup;

    private String customerCareNumber;



    private Integer productAmount;

    private  String title;
    private String missedReason;
    private boolean homeServiceOnly;

    /**
     * customerAddress is an object held alongside the address1 and address2 strings; the class
     * sets each one independently and never reconciles them.
     */
    private CustomerAddress customerAddress;
    private double convenienceFee;


    /**
     * The home-service fee fields are primitive doubles starting at 0.0; no code here adds them
     * into grandTotal or any other total.
     */
    private double homeServiceMinimumSupportFee;
    private double homeServiceConveyanceFee;
    private String homeServiceAppointmentRequestDateString;
    private boolean notMyAppointmentMailSent;

    /**
     * This returns the stored list itself, so adding or removing items through it changes this
     * object's contents.
     */
    public ArrayList<PaymentBreakup> getPaymentBreakup() {
        return paymentBreakup;
    }

    public void setPaymentBreakup(ArrayList<PaymentBreakup> paymentBreakup) {
        this.paymentBreakup = paymentBreakup;
    }

    public boolean isFullSubscriptionAmountAppointment() {
        return isFullSubscriptionAmountAppointment;
    }

    /**
     * The parameter name differs from the field name, so the assignment can omit this. without
     * being shadowed.
     */
    public void setFullSubscriptionAmountAppointment(boolean fullSubscriptionAmountAppointment) {
        isFullSubscriptionAmountAppointment = fullSubscriptionAmountAppointment;
    }

    public boolean isShowCannotServe() {
        return showCannotServe;
    }

    public void setShowCannotServe(boolean showCannotServe) {
        this.showCannotServe = showCannotServe;
    }

    public NextAppointment getNextAppointmentDetail() {
        return nextAppointmentDetail;
    }

    public void setNextAppointmentDetail(NextAppointment nextAppointmentDetail) {
        this.nextAppointmentDetail = nextAppointmentDetail;
    }

    public String getMissedReason() {
        return missedReason;
    }

    public void setMissedReason(String missedReason) {
        this.missedReason = missedReason;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHomeServiceOnly() {
        return homeServiceOnly;
    }

    public void setHomeServiceOnly(boolean homeServiceOnly) {
        this.homeServiceOnly = homeServiceOnly;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * This returns the stored value only; it is never derived from discounts or totals here.
     */
    public double getTotalSaved() {
        return totalSaved;
    }

    public void setTotalSaved(double totalSaved) {
        this.totalSaved = totalSaved;
    }

    public double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public double getLoyalitySubscription() {
        return loyalitySubscription;
    }

    public void setLoyalitySubscription(double loyalitySubscription) {
        this.loyalitySubscription = loyalitySubscription;
    }

    public double getCouponLoyalityPoints() {
        return couponLoyalityPoints;
    }

    public void setCouponLoyalityPoints(double couponLoyalityPoints) {
        this.couponLoyalityPoints = couponLoyalityPoints;
    }

    public double getPackageDiscount() {
        return packageDiscount;
    }

    public void setPackageDiscount(double packageDiscount) {
        this.packageDiscount = packageDiscount;
    }

    public double getParlorLatitude() {
        return parlorLatitude;
    }

    public void setParlorLatitude(double parlorLatitude) {
        this.parlorLatitude = parlorLatitude;
    }

    public double getParlorLongitude() {
        return parlorLongitude;
    }

    public void setParlorLongitude(double parlorLongitude) {
        this.parlorLongitude = parlorLongitude;
    }

    public Integer getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(Integer otherCharges) {
        this.otherCharges = otherCharges;
    }

    public Integer getSubtotal() {
        return subtotal;
    }

    /**
     * Setting the subtotal leaves every other field unchanged. For example, setSubtotal(500) does
     * not alter grandTotal or payableAmount.
     */
    public void setSubtotal(Integer subtotal) {
        this.subtotal = subtotal;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(Integer appointmentType) {
        this.appointmentType = appointmentType;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * The result may be null or an object of any type, depending on what setCouponCode last
     * received.
     */
    public Object getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getBookingMethod() {
        return bookingMethod;
    }

    public void setBookingMethod(Integer bookingMethod) {
        this.bookingMethod = bookingMethod;
    }

    /**
     * getLedger returns null until setLedger runs, and after that returns the caller's own list
     * instance.
     */
    public List<HistoryData> getLedger() {
        return ledger;
    }

    public void setLedger(List<HistoryData> ledger) {
        this.ledger = ledger;
    }

    public List<AllPaymentMethod> getAllPaymentMethods() {
        return allPaymentMethods;
    }

    public void setAllPaymentMethods(List<AllPaymentMethod> allPaymentMethods) {
        this.allPaymentMethods = allPaymentMethods;
    }

    public Integer getMembershipDiscount() {
        return membershipDiscount;
    }

    public void setMembershipDiscount(Integer membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    public double getMembersipCreditsLeft() {
        return membersipCreditsLeft;
    }

    public void setMembersipCreditsLeft(double membersipCreditsLeft) {
        this.membersipCreditsLeft = membersipCreditsLeft;
    }

    public Integer getPayableAmount() {
        return payableAmount;
    }

    /**
     * An Integer parameter accepts null, which later reads back as null from getPayableAmount.
     */
    public void setPayableAmount(Integer payableAmount) {
        this.payableAmount = payableAmount;
    }

    public Integer getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public Integer getParlorAppointmentId() {
        return parlorAppointmentId;
    }

    public void setParlorAppointmentId(Integer parlorAppointmentId) {
        this.parlorAppointmentId = parlorAppointmentId;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public Integer getCreditUsed() {
        return creditUsed;
    }

    public void setCreditUsed(Integer creditUsed) {
        this.creditUsed = creditUsed;
    }

    /**
     * tax is a nullable Double, so assigning getTax() to a primitive double throws
     * NullPointerException while it is unset.
     */
    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getPaid() {
        return isPaid;
    }

    /**
     * setPaid(null) is allowed and returns the field to its unset state.
     */
    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Integer estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Integer getLoyalityPoints() {
        return loyalityPoints;
    }

    public void setLoyalityPoints(Integer loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }

    public List<Services> getServices() {
        return services;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    /**
     * Each element comes back as an Object with no type guarantee from this class.
     */
    public List<Object> getProducts() {
        return products;
    }

    public void setProducts(List<Object> products) {
        this.products = products;
    }

    public Integer getAdvanceCredits() {
        return advanceCredits;
    }

    public void setAdvanceCredits(Integer advanceCredits) {
        this.advanceCredits = advanceCredits;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public void setReceptionist(String receptionist) {
        this.receptionist = receptionist;
    }

    public List<String> getEmployees() {
        return employees;
    }

    public void setEmployees(List<String> employees) {
        this.employees = employees;
    }

    public ArrayList<ProductList> getUserProducts() {
        return userProducts;
    }

    /**
     * The given ArrayList is stored without copying, so later changes the caller makes to it are
     * visible here.
     */
    public void setUserProducts(ArrayList<ProductList> userProducts) {
        this.userProducts = userProducts;
    }

    public double getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public void setAmountToBeCollected(double amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public boolean isShowSubscriptionSection() {
        return showSubscriptionSection;
    }

    public void setShowSubscriptionSection(boolean showSubscriptionSection) {
        this.showSubscriptionSection = showSubscriptionSection;
    }

    public int getBuySubscriptionId() {
        return buySubscriptionId;
    }

    public void setBuySubscriptionId(int buySubscriptionId) {
        this.buySubscriptionId = buySubscriptionId;
    }

    public int getBuySubscriptionAmount() {
        return buySubscriptionAmount;
    }

    public void setBuySubscriptionAmount(int buySubscriptionAmount) {
        this.buySubscriptionAmount = buySubscriptionAmount;
    }

    public double getBookingValue() {
        return bookingValue;
    }

    public void setBookingValue(double bookingValue) {
        this.bookingValue = bookingValue;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber;
    }

    /**
     * grandTotal is a double, while payableAmount is an Integer; the two are stored independently.
     */
    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    /**
     * The reference is stored as given, and passing null clears it.
     */
    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public double getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(double convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public double getHomeServiceMinimumSupportFee() {
        return homeServiceMinimumSupportFee;
    }

    public void setHomeServiceMinimumSupportFee(double homeServiceMinimumSupportFee) {
        this.homeServiceMinimumSupportFee = homeServiceMinimumSupportFee;
    }

    public String getHomeServiceAppointmentRequestDateString() {
        return homeServiceAppointmentRequestDateString;
    }

    public void setHomeServiceAppointmentRequestDateString(String homeServiceAppointmentRequestDateString) {
        this.homeServiceAppointmentRequestDateString = homeServiceAppointmentRequestDateString;
    }

    /**
     * This reads the same field as getHomeServiceAppointmentRequestDateString and returns a
     * String, not a boolean, despite its is prefix.
     */
    public String isHomeServiceAppointmentRequestDateString() {
        return homeServiceAppointmentRequestDateString;
    }

    public boolean isNotMyAppointmentMailSent() {
        return notMyAppointmentMailSent;
    }

    /**
     * The boolean defaults to false until this setter stores true.
     */
    public void setNotMyAppointmentMailSent(boolean notMyAppointmentMailSent) {
        this.notMyAppointmentMailSent = notMyAppointmentMailSent;
    }

    public String getActualServiceStartTime() {
        return actualServiceStartTime;
    }

    public void setActualServiceStartTime(String actualServiceStartTime) {
        this.actualServiceStartTime = actualServiceStartTime;
    }

    /**
     * The conveyance fee is stored apart from homeServiceMinimumSupportFee and convenienceFee, and
     * none of the three is combined here.
     */
    public double getHomeServiceConveyanceFee() {
        return homeServiceConveyanceFee;
    }

    public void setHomeServiceConveyanceFee(double homeServiceConveyanceFee) {
        this.homeServiceConveyanceFee = homeServiceConveyanceFee;
    }
}
