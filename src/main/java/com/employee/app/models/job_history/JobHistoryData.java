/*
 * Holds one record of a JSON payload as a plain data bean. Gson reads each key named in a
 * @SerializedName annotation into the matching private field by reflection, and the public getter
 * and setter pairs then read and overwrite those fields. No method computes anything from other
 * fields: each getter returns its own field, and only the two address coordinate getters change a
 * value, by casting a stored double to int. Nested JSON objects land in typed model classes, while
 * loosely shaped values are kept as Object or List<Object>. Instances carry no locking and need no
 * call order, and Serializable lets a whole record pass through Java object serialization.
 */
package com.employee.app.models.job_history;

import com.employee.app.models.Appointment.Service;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each nested type stored here must itself
 * be Serializable, or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding, removing or retyping a field
 * therefore changes that id, and bytes written with the earlier shape then fail to read back with
 * InvalidClassException. Gson builds instances through the implicit no-argument constructor, so
 * field initializers run before any key is applied.
 */
public class JobHistoryData implements Serializable {

    /**
     * Returns the value Gson read from the "_id" key, not from an "id" key. The mapping comes from
     * the annotation on the field, so renaming this getter, or the field itself, leaves parsing
     * unchanged as long as the annotation string stays the same.
     */
    public String getId() {
        return id;
    }

    /**
     * Stores the reference as given, with no format or null check. Serializing this object with
     * Gson writes the value back out under "_id", because the annotation governs output as well as
     * input.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null when the "homeServiceObj" key is absent or null in the JSON, so callers must check
     * before dereferencing. An empty JSON object instead yields an instance whose own fields hold
     * their defaults.
     */
    public HomeServiceObj getHomeServiceObj() {
        return homeServiceObj;
    }

    public void setHomeServiceObj(HomeServiceObj homeServiceObj) {
        this.homeServiceObj = homeServiceObj;
    }


    /**
     * Hands back the Client instance this record holds, not a copy, so changes made through it are
     * visible through this record and through anything else sharing that instance.
     */
    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Absent and present-but-empty differ here: no "review" key gives null, while {} gives a
     * Review with default field values. A null check alone does not tell a caller that any review
     * data was sent.
     */
    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    /**
     * Typed as Object, so the runtime class follows the JSON token. With Gson's default Object
     * handling, a string arrives as String, a number as Double and an object as a map, so callers
     * must check the type before casting. A number read this way also loses its digit form:
     * 9876543210 becomes the Double 9.87654321E9 when printed.
     */
    public Object getHomeServiceEmployeePhoneNumber() {
        return homeServiceEmployeePhoneNumber;
    }

    /**
     * Accepts any object without checking it. A caller that sets a String where other code expects
     * the parsed map or Double form, or the reverse, makes that code's cast fail at run time.
     */
    public void setHomeServiceEmployeePhoneNumber(Object homeServiceEmployeePhoneNumber) {
        this.homeServiceEmployeePhoneNumber = homeServiceEmployeePhoneNumber;
    }

    @SerializedName("isServer")
    @Expose
    private boolean isServer;
    /**
     * Declared int, so a JSON value such as 12.5 for this key makes Gson's int reading throw a
     * JsonSyntaxException that aborts the whole record rather than truncating. 12.0 still parses
     * as 12, because only an exact whole number within int range is accepted.
     */
    @SerializedName("cogsCost")
    @Expose
    private int cogsCost;
    /**
     * Kept as the raw number sent. Nothing in this class gives it a meaning or checks its range,
     * so any int, including a negative one, is stored and returned unchanged.
     */
    @SerializedName("parlorType")
    @Expose
    private int parlorType;
    /**
     * The annotation string must equal the JSON key character for character, so this key must stay
     * spelled as written even if the field is renamed. A mismatch raises no error; the field just
     * stays 0.
     */
    @SerializedName("freeLoyalityPoints")
    @Expose
    private int freeLoyalityPoints;
    @SerializedName("homeServiceFactor")
    @Expose
    private int homeServiceFactor;

    public int getHomeServiceFactor() {
        return homeServiceFactor;
    }

    public void setHomeServiceFactor(int homeServiceFactor) {
        this.homeServiceFactor = homeServiceFactor;
    }

    /**
     * Returns 0 when the JSON said 0, when the key was missing, and when it was null. Gson skips a
     * null for a primitive field, so this getter cannot tell those cases apart.
     */
    public int getHomeServiceConveyanceFee() {
        return homeServiceConveyanceFee;
    }

    public void setHomeServiceConveyanceFee(int homeServiceConveyanceFee) {
        this.homeServiceConveyanceFee = homeServiceConveyanceFee;
    }

    public int getHomeServiceMinimumSupportFee() {
        return homeServiceMinimumSupportFee;
    }

    public void setHomeServiceMinimumSupportFee(int homeServiceMinimumSupportFee) {
        this.homeServiceMinimumSupportFee = homeServiceMinimumSupportFee;
    }

    /**
     * A missing or null key reads as false, the same as an explicit false, since the primitive
     * keeps its default.
     */
    public boolean isHomeServiceAutomaticAlloted() {
        return homeServiceAutomaticAlloted;
    }

    public void setHomeServiceAutomaticAlloted(boolean homeServiceAutomaticAlloted) {
        this.homeServiceAutomaticAlloted = homeServiceAutomaticAlloted;
    }

    /**
     * Returns the stored list itself, or null when the key was absent or null. An empty JSON array
     * gives an empty list, not null, so a loop over the result needs the null check.
     */
    public List<Object> getHomeServiceFinalAllotHistory() {
        return homeServiceFinalAllotHistory;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up through this record's getter.
     */
    public void setHomeServiceFinalAllotHistory(List<Object> homeServiceFinalAllotHistory) {
        this.homeServiceFinalAllotHistory = homeServiceFinalAllotHistory;
    }

    public boolean isHomeServiceAppointmentRequestTimeAccepted() {
        return homeServiceAppointmentRequestTimeAccepted;
    }

    public void setHomeServiceAppointmentRequestTimeAccepted(boolean homeServiceAppointmentRequestTimeAccepted) {
        this.homeServiceAppointmentRequestTimeAccepted = homeServiceAppointmentRequestTimeAccepted;
    }

    public boolean isHomeServiceApplyCommission() {
        return homeServiceApplyCommission;
    }

    public void setHomeServiceApplyCommission(boolean homeServiceApplyCommission) {
        this.homeServiceApplyCommission = homeServiceApplyCommission;
    }

    public boolean isWasGuestAppointment() {
        return wasGuestAppointment;
    }

    public void setWasGuestAppointment(boolean wasGuestAppointment) {
        this.wasGuestAppointment = wasGuestAppointment;
    }

    public String getHomeServiceResolvedIssue() {
        return homeServiceResolvedIssue;
    }

    public void setHomeServiceResolvedIssue(String homeServiceResolvedIssue) {
        this.homeServiceResolvedIssue = homeServiceResolvedIssue;
    }

    /**
     * Elements are untyped. With Gson's default handling, each JSON object element becomes a map
     * and each string stays a String, so code reading an element needs an instanceof check before
     * casting it.
     */
    public List<Object> getHomeServiceImages() {
        return homeServiceImages;
    }

    public void setHomeServiceImages(List<Object> homeServiceImages) {
        this.homeServiceImages = homeServiceImages;
    }

    public List<Object> getUserWhatsAppConcerns() {
        return userWhatsAppConcerns;
    }

    public void setUserWhatsAppConcerns(List<Object> userWhatsAppConcerns) {
        this.userWhatsAppConcerns = userWhatsAppConcerns;
    }

    public int getHomeServicePremiumPrice() {
        return homeServicePremiumPrice;
    }

    public void setHomeServicePremiumPrice(int homeServicePremiumPrice) {
        this.homeServicePremiumPrice = homeServicePremiumPrice;
    }

    /**
     * Held as an int, so an id above 2147483647 in the JSON does not fit. Gson then fails the
     * parse of the whole record instead of wrapping the number to a negative value.
     */
    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getParlorName() {
        return parlorName;
    }

    public void setParlorName(String parlorName) {
        this.parlorName = parlorName;
    }

    public int getParlorTax() {
        return parlorTax;
    }

    public void setParlorTax(int parlorTax) {
        this.parlorTax = parlorTax;
    }

    public boolean isHomeServiceOnly() {
        return homeServiceOnly;
    }

    public void setHomeServiceOnly(boolean homeServiceOnly) {
        this.homeServiceOnly = homeServiceOnly;
    }

    /**
     * Held as a double, unlike the fee and amount fields, so fractional values such as 12.5 parse
     * and come back exactly. Binary floating point cannot store most decimal fractions exactly,
     * though: adding 0.1 and 0.2 gives 0.30000000000000004, so sums of these values need rounding
     * before display or comparison.
     */
    public double getHomeServiceEmployeeCommission() {
        return homeServiceEmployeeCommission;
    }

    public void setHomeServiceEmployeeCommission(double homeServiceEmployeeCommission) {
        this.homeServiceEmployeeCommission = homeServiceEmployeeCommission;
    }

    public double getHomeServiceParlorCommission() {
        return homeServiceParlorCommission;
    }

    public void setHomeServiceParlorCommission(double homeServiceParlorCommission) {
        this.homeServiceParlorCommission = homeServiceParlorCommission;
    }

    /**
     * Untyped, like the phone number field. A JSON string comes back as String, but an object or
     * number comes back as a map or Double, so calling toString on it for display gives the map or
     * number form rather than text.
     */
    public Object getAddress1() {
        return address1;
    }

    public void setAddress1(Object address1) {
        this.address1 = address1;
    }

    public Object getSalonExtraDiscountCoupon() {
        return salonExtraDiscountCoupon;
    }

    public void setSalonExtraDiscountCoupon(Object salonExtraDiscountCoupon) {
        this.salonExtraDiscountCoupon = salonExtraDiscountCoupon;
    }

    public Object getAddress2() {
        return address2;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    /**
     * The cast narrows the stored double toward zero: 28.61 returns 28 and -77.9 returns -77.
     * Values beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE. No getter in this
     * class returns the fractional part.
     */
    public int getAddressLatitude() {
        return (int) addressLatitude;
    }

    /**
     * Only an int can be passed in, which then widens to the double field. A value set here reads
     * back exactly, for example set 28 and get 28, but a parsed 28.61 cannot be restored after it
     * was read back as 28.
     */
    public void setAddressLatitude(int addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public boolean isIsSubscriptionAppointment() {
        return isSubscriptionAppointment;
    }

    public void setIsSubscriptionAppointment(boolean isSubscriptionAppointment) {
        this.isSubscriptionAppointment = isSubscriptionAppointment;
    }

    /**
     * Same narrowing as the latitude getter: a stored 77.21 returns 77, and -0.5 returns 0. Two
     * addresses that differ only in their fractions therefore compare equal through these getters.
     */
    public int getAddressLongitude() {
        return (int) addressLongitude;
    }

    public void setAddressLongitude(int addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    /**
     * Stored as sent, with no bounds. Values such as 150 or -5 pass through unchanged, so any
     * range the reading code relies on has to be checked there.
     */
    public int getAppRevenueDiscountPercentage() {
        return appRevenueDiscountPercentage;
    }

    public void setAppRevenueDiscountPercentage(int appRevenueDiscountPercentage) {
        this.appRevenueDiscountPercentage = appRevenueDiscountPercentage;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundComment() {
        return refundComment;
    }

    public void setRefundComment(String refundComment) {
        this.refundComment = refundComment;
    }

    public String getRefundUtrNumber() {
        return refundUtrNumber;
    }

    public void setRefundUtrNumber(String refundUtrNumber) {
        this.refundUtrNumber = refundUtrNumber;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFreeLoyalityPoints() {
        return freeLoyalityPoints;
    }

    public void setFreeLoyalityPoints(int freeLoyalityPoints) {
        this.freeLoyalityPoints = freeLoyalityPoints;
    }

    /**
     * Reads the field filled from "isServer". The doubled prefix comes from naming the accessor
     * after the field and has no effect on JSON mapping.
     */
    public boolean isIsServer() {
        return isServer;
    }

    public void setIsServer(boolean isServer) {
        this.isServer = isServer;
    }

    public int getParlorType() {
        return parlorType;
    }

    public void setParlorType(int parlorType) {
        this.parlorType = parlorType;
    }

    public int getLoyalityOffer() {
        return loyalityOffer;
    }

    public void setLoyalityOffer(int loyalityOffer) {
        this.loyalityOffer = loyalityOffer;
    }

    public boolean isParlorOffer() {
        return parlorOffer;
    }

    public void setParlorOffer(boolean parlorOffer) {
        this.parlorOffer = parlorOffer;
    }

    public int getLoyalitySubscription() {
        return loyalitySubscription;
    }

    public void setLoyalitySubscription(int loyalitySubscription) {
        this.loyalitySubscription = loyalitySubscription;
    }

    public int getCurrentSubscriptionLoyalityLeft() {
        return currentSubscriptionLoyalityLeft;
    }

    public void setCurrentSubscriptionLoyalityLeft(int currentSubscriptionLoyalityLeft) {
        this.currentSubscriptionLoyalityLeft = currentSubscriptionLoyalityLeft;
    }

    public int getCouponLoyalityPoints() {
        return couponLoyalityPoints;
    }

    public void setCouponLoyalityPoints(int couponLoyalityPoints) {
        this.couponLoyalityPoints = couponLoyalityPoints;
    }

    public String getCouponError() {
        return couponError;
    }

    public void setCouponError(String couponError) {
        this.couponError = couponError;
    }

    /**
     * Untyped, so a numeric JSON id arrives as a Double under Gson's default handling. For
     * example, 42 becomes 42.0, and comparing its toString with "42" fails, while a string id
     * compares directly.
     */
    public Object getCouponCodeId() {
        return couponCodeId;
    }

    public void setCouponCodeId(Object couponCodeId) {
        this.couponCodeId = couponCodeId;
    }

    public int getNoOfTimeOtpSend() {
        return noOfTimeOtpSend;
    }

    public void setNoOfTimeOtpSend(int noOfTimeOtpSend) {
        this.noOfTimeOtpSend = noOfTimeOtpSend;
    }

    public int getOnlinePaymentDiscount() {
        return onlinePaymentDiscount;
    }

    public void setOnlinePaymentDiscount(int onlinePaymentDiscount) {
        this.onlinePaymentDiscount = onlinePaymentDiscount;
    }

    public int getEditedByCrm() {
        return editedByCrm;
    }

    public void setEditedByCrm(int editedByCrm) {
        this.editedByCrm = editedByCrm;
    }

    public boolean isCashbackUsed() {
        return cashbackUsed;
    }

    public void setCashbackUsed(boolean cashbackUsed) {
        this.cashbackUsed = cashbackUsed;
    }

    /**
     * Unlike the address coordinates, this pair keeps full double precision through its getter and
     * setter, so 28.6139 round-trips unchanged.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Filled from its own key, separate from the general status. Nothing keeps the two ints
     * consistent with each other, so a change through one setter leaves the other as it was.
     */
    public int getHomeServiceStatus() {
        return homeServiceStatus;
    }

    public void setHomeServiceStatus(int homeServiceStatus) {
        this.homeServiceStatus = homeServiceStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getNotificationSent() {
        return notificationSent;
    }

    public void setNotificationSent(int notificationSent) {
        this.notificationSent = notificationSent;
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    /**
     * The key is spelled exactly as in the annotation on the field. Any code building JSON for
     * this class by hand must use that spelling, or the field silently stays 0.
     */
    public int getMembersipCreditsLeft() {
        return membersipCreditsLeft;
    }

    public void setMembersipCreditsLeft(int membersipCreditsLeft) {
        this.membersipCreditsLeft = membersipCreditsLeft;
    }

    public Object getPersonalCouponCode() {
        return personalCouponCode;
    }

    public void setPersonalCouponCode(Object personalCouponCode) {
        this.personalCouponCode = personalCouponCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<Object> getSuperSetServices() {
        return superSetServices;
    }

    public void setSuperSetServices(List<Object> superSetServices) {
        this.superSetServices = superSetServices;
    }

    public List<Object> getImages() {
        return images;
    }

    public void setImages(List<Object> images) {
        this.images = images;
    }

    public Object getDeliveryFulfilledBy() {
        return deliveryFulfilledBy;
    }

    public void setDeliveryFulfilledBy(Object deliveryFulfilledBy) {
        this.deliveryFulfilledBy = deliveryFulfilledBy;
    }

    public Object getDeliveryTrackingId() {
        return deliveryTrackingId;
    }

    public void setDeliveryTrackingId(Object deliveryTrackingId) {
        this.deliveryTrackingId = deliveryTrackingId;
    }

    public boolean isRtoMarkedOrder() {
        return rtoMarkedOrder;
    }

    public void setRtoMarkedOrder(boolean rtoMarkedOrder) {
        this.rtoMarkedOrder = rtoMarkedOrder;
    }

    public int getNoOfService() {
        return noOfService;
    }

    public void setNoOfService(int noOfService) {
        this.noOfService = noOfService;
    }

    /**
     * The three revenue values are doubles, while the price and amount fields are ints. Arithmetic
     * that mixes them promotes the int to double, and storing a result back through an int setter
     * needs an explicit cast that drops the fraction: (int) 99.9 gives 99.
     */
    public double getServiceRevenue() {
        return serviceRevenue;
    }

    public void setServiceRevenue(double serviceRevenue) {
        this.serviceRevenue = serviceRevenue;
    }

    public double getServiceRedeemRevenue() {
        return serviceRedeemRevenue;
    }

    public void setServiceRedeemRevenue(double serviceRedeemRevenue) {
        this.serviceRedeemRevenue = serviceRedeemRevenue;
    }

    public double getProductRevenue() {
        return productRevenue;
    }

    public void setProductRevenue(double productRevenue) {
        this.productRevenue = productRevenue;
    }

    public String getAwbNumberHolisol() {
        return awbNumberHolisol;
    }

    public void setAwbNumberHolisol(String awbNumberHolisol) {
        this.awbNumberHolisol = awbNumberHolisol;
    }

    public String getShipRocketCourierName() {
        return shipRocketCourierName;
    }

    public void setShipRocketCourierName(String shipRocketCourierName) {
        this.shipRocketCourierName = shipRocketCourierName;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public List<Object> getHolisolStatusHistory() {
        return holisolStatusHistory;
    }

    public void setHolisolStatusHistory(List<Object> holisolStatusHistory) {
        this.holisolStatusHistory = holisolStatusHistory;
    }

    public String getTrackOrderLink() {
        return trackOrderLink;
    }

    public void setTrackOrderLink(String trackOrderLink) {
        this.trackOrderLink = trackOrderLink;
    }

    public MarketingSource getMarketingSource() {
        return marketingSource;
    }

    public void setMarketingSource(MarketingSource marketingSource) {
        this.marketingSource = marketingSource;
    }

    /**
     * Written with its full package-qualified type, because no import in this file names it. A
     * CustomerAddress class from any other package is a different type and cannot be passed to the
     * setter.
     */
    public com.employee.app.models.EmployeeAppointmentDetail.CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(com.employee.app.models.EmployeeAppointmentDetail.CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public Object getGoogleAddressObj() {
        return googleAddressObj;
    }

    public void setGoogleAddressObj(Object googleAddressObj) {
        this.googleAddressObj = googleAddressObj;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(int convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Object getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(Object couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCodeReceived() {
        return couponCodeReceived;
    }

    public void setCouponCodeReceived(String couponCodeReceived) {
        this.couponCodeReceived = couponCodeReceived;
    }

    public Object getFlashCouponCode() {
        return flashCouponCode;
    }

    public void setFlashCouponCode(Object flashCouponCode) {
        this.flashCouponCode = flashCouponCode;
    }

    /**
     * This flag and the onlinePaymentDiscount amount come from separate keys. Neither setter
     * updates the other, so a record can hold true here with an amount of 0, or the reverse.
     */
    public boolean isDiscountOnOnlinePayment() {
        return discountOnOnlinePayment;
    }

    public void setDiscountOnOnlinePayment(boolean discountOnOnlinePayment) {
        this.discountOnOnlinePayment = discountOnOnlinePayment;
    }

    public String getDiscountMedium() {
        return discountMedium;
    }

    public void setDiscountMedium(String discountMedium) {
        this.discountMedium = discountMedium;
    }

    public int getCreditUsed() {
        return creditUsed;
    }

    public void setCreditUsed(int creditUsed) {
        this.creditUsed = creditUsed;
    }

    public int getMembershipDiscount() {
        return membershipDiscount;
    }

    public void setMembershipDiscount(int membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    public int getLoyalityPoints() {
        return loyalityPoints;
    }

    public void setLoyalityPoints(int loyalityPoints) {
        this.loyalityPoints = loyalityPoints;
    }

    public Object getBuySubscriptionId() {
        return buySubscriptionId;
    }

    public void setBuySubscriptionId(Object buySubscriptionId) {
        this.buySubscriptionId = buySubscriptionId;
    }

    public String getSubscriptionReferralCode() {
        return subscriptionReferralCode;
    }

    public void setSubscriptionReferralCode(String subscriptionReferralCode) {
        this.subscriptionReferralCode = subscriptionReferralCode;
    }

    public int getMembershipAmount() {
        return membershipAmount;
    }

    public void setMembershipAmount(int membershipAmount) {
        this.membershipAmount = membershipAmount;
    }

    public int getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(int subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public int getFreeTrailSubscriptionAmount() {
        return freeTrailSubscriptionAmount;
    }

    public void setFreeTrailSubscriptionAmount(int freeTrailSubscriptionAmount) {
        this.freeTrailSubscriptionAmount = freeTrailSubscriptionAmount;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public int getProductSubtotal() {
        return productSubtotal;
    }

    public void setProductSubtotal(int productSubtotal) {
        this.productSubtotal = productSubtotal;
    }

    public int getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(int productDiscount) {
        this.productDiscount = productDiscount;
    }

    public int getProductTax() {
        return productTax;
    }

    public void setProductTax(int productTax) {
        this.productTax = productTax;
    }

    public String getClosedBy() {
        return closedBy;
    }

    public void setClosedBy(String closedBy) {
        this.closedBy = closedBy;
    }

    public int getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(int membershipType) {
        this.membershipType = membershipType;
    }

    public int getCashback() {
        return cashback;
    }

    public void setCashback(int cashback) {
        this.cashback = cashback;
    }

    /**
     * Returned as stored; nothing here derives it from subtotal, tax, discount or the credit
     * fields. Calling setDiscount(50) on a record whose payable amount is 500 still leaves this
     * getter returning 500 until the amount is set explicitly.
     */
    public int getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(int payableAmount) {
        this.payableAmount = payableAmount;
    }

    public int getAdvanceCredits() {
        return advanceCredits;
    }

    public void setAdvanceCredits(int advanceCredits) {
        this.advanceCredits = advanceCredits;
    }

    public int getOldCredits() {
        return oldCredits;
    }

    public void setOldCredits(int oldCredits) {
        this.oldCredits = oldCredits;
    }

    /**
     * The flag and the advanceCredits amount are independent fields. Setting the flag does not
     * change the amount, and an amount above 0 does not make the flag true.
     */
    public boolean isUseAdvanceCredits() {
        return useAdvanceCredits;
    }

    public void setUseAdvanceCredits(boolean useAdvanceCredits) {
        this.useAdvanceCredits = useAdvanceCredits;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public int getAppBooking() {
        return appBooking;
    }

    public void setAppBooking(int appBooking) {
        this.appBooking = appBooking;
    }

    public int getBookingMethod() {
        return bookingMethod;
    }

    public void setBookingMethod(int bookingMethod) {
        this.bookingMethod = bookingMethod;
    }

    public boolean isUseOldCredits() {
        return useOldCredits;
    }

    public void setUseOldCredits(boolean useOldCredits) {
        this.useOldCredits = useOldCredits;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public boolean isFacebookCheckIn() {
        return facebookCheckIn;
    }

    public void setFacebookCheckIn(boolean facebookCheckIn) {
        this.facebookCheckIn = facebookCheckIn;
    }

    public boolean isClientFirstAppointment() {
        return clientFirstAppointment;
    }

    public void setClientFirstAppointment(boolean clientFirstAppointment) {
        this.clientFirstAppointment = clientFirstAppointment;
    }

    public boolean isEmployeeFromApp() {
        return employeeFromApp;
    }

    public void setEmployeeFromApp(boolean employeeFromApp) {
        this.employeeFromApp = employeeFromApp;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public boolean isShowSubscription() {
        return showSubscription;
    }

    public void setShowSubscription(boolean showSubscription) {
        this.showSubscription = showSubscription;
    }

    public boolean isShowLoyalityPoints() {
        return showLoyalityPoints;
    }

    public void setShowLoyalityPoints(boolean showLoyalityPoints) {
        this.showLoyalityPoints = showLoyalityPoints;
    }

    public boolean isIsSubscriptionUsed() {
        return isSubscriptionUsed;
    }

    public void setIsSubscriptionUsed(boolean isSubscriptionUsed) {
        this.isSubscriptionUsed = isSubscriptionUsed;
    }

    public boolean isIsCouponUsed() {
        return isCouponUsed;
    }

    public void setIsCouponUsed(boolean isCouponUsed) {
        this.isCouponUsed = isCouponUsed;
    }

    public boolean isIsLoyalityPointsUsed() {
        return isLoyalityPointsUsed;
    }

    public void setIsLoyalityPointsUsed(boolean isLoyalityPointsUsed) {
        this.isLoyalityPointsUsed = isLoyalityPointsUsed;
    }

    public List<Object> getRazorPayRefundStatus() {
        return razorPayRefundStatus;
    }

    public void setRazorPayRefundStatus(List<Object> razorPayRefundStatus) {
        this.razorPayRefundStatus = razorPayRefundStatus;
    }

    public int getCogsCost() {
        return cogsCost;
    }

    public void setCogsCost(int cogsCost) {
        this.cogsCost = cogsCost;
    }

    public boolean isIsFullSubscriptionAmountAppointment() {
        return isFullSubscriptionAmountAppointment;
    }

    public void setIsFullSubscriptionAmountAppointment(boolean isFullSubscriptionAmountAppointment) {
        this.isFullSubscriptionAmountAppointment = isFullSubscriptionAmountAppointment;
    }

    public String getProductShopConfirmationTime() {
        return productShopConfirmationTime;
    }

    public void setProductShopConfirmationTime(String productShopConfirmationTime) {
        this.productShopConfirmationTime = productShopConfirmationTime;
    }

    /**
     * Kept as Object, so a timestamp string arrives as String while a numeric timestamp arrives as
     * Double. Code formatting it has to handle both forms.
     */
    public Object getRemittanceProcessedOn() {
        return remittanceProcessedOn;
    }

    public void setRemittanceProcessedOn(Object remittanceProcessedOn) {
        this.remittanceProcessedOn = remittanceProcessedOn;
    }

    public String getShippingLabelShipRocket() {
        return shippingLabelShipRocket;
    }

    public void setShippingLabelShipRocket(String shippingLabelShipRocket) {
        this.shippingLabelShipRocket = shippingLabelShipRocket;
    }

    public boolean isOrderfulfilledBySalon() {
        return orderfulfilledBySalon;
    }

    public void setOrderfulfilledBySalon(boolean orderfulfilledBySalon) {
        this.orderfulfilledBySalon = orderfulfilledBySalon;
    }

    public boolean isStartedFromBackend() {
        return startedFromBackend;
    }

    public void setStartedFromBackend(boolean startedFromBackend) {
        this.startedFromBackend = startedFromBackend;
    }

    public int getShippingLabelDownloads() {
        return shippingLabelDownloads;
    }

    public void setShippingLabelDownloads(int shippingLabelDownloads) {
        this.shippingLabelDownloads = shippingLabelDownloads;
    }

    public String getParlorAddress() {
        return parlorAddress;
    }

    public void setParlorAddress(String parlorAddress) {
        this.parlorAddress = parlorAddress;
    }

    public String getParlorAddress2() {
        return parlorAddress2;
    }

    public void setParlorAddress2(String parlorAddress2) {
        this.parlorAddress2 = parlorAddress2;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getParlorId() {
        return parlorId;
    }

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public Object getHomeServiceEmployeeId() {
        return homeServiceEmployeeId;
    }

    public void setHomeServiceEmployeeId(Object homeServiceEmployeeId) {
        this.homeServiceEmployeeId = homeServiceEmployeeId;
    }

    public Object getMembershipSaleId() {
        return membershipSaleId;
    }

    public void setMembershipSaleId(Object membershipSaleId) {
        this.membershipSaleId = membershipSaleId;
    }

    /**
     * Times are kept as the raw JSON strings, and nothing here parses them. A format error only
     * surfaces where a caller parses the string, and sorting records by these strings compares
     * characters, not instants.
     */
    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    /**
     * A separate field from the current start time. Setting one leaves the other unchanged, so the
     * two can differ after any update made through the setters.
     */
    public String getAppointmentOriginalStartTime() {
        return appointmentOriginalStartTime;
    }

    public void setAppointmentOriginalStartTime(String appointmentOriginalStartTime) {
        this.appointmentOriginalStartTime = appointmentOriginalStartTime;
    }

    /**
     * Unlike the List<Object> fields, Gson reads the element type from the field's generic
     * declaration, so each element is built as a Service. The field has no initializer, but a
     * reference defaults to null, so an absent key still gives null here.
     */
    public java.util.List<Service> getServices() {
        return services;
    }

    public void setServices(java.util.List<Service> services) {
        this.services = services;
    }

    /**
     * This, parlorTax and productTax are three separate ints from three keys. None is computed
     * from the others or from the amounts, so their sum need not match any total stored in this
     * record.
     */
    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public List<Object> getProducts() {
        return products;
    }

    public void setProducts(List<Object> products) {
        this.products = products;
    }


    /**
     * Elements are built as EmployeeData from each JSON object in the array. A JSON null inside
     * the array becomes a null element, so loops over the list should check each entry.
     */
    public List<EmployeeData> getEmployees() {
        return employees;
    }

    public void setEmployees(List<EmployeeData> employees) {
        this.employees = employees;
    }

    public Object getBuyMembershipId() {
        return buyMembershipId;
    }

    public void setBuyMembershipId(Object buyMembershipId) {
        this.buyMembershipId = buyMembershipId;
    }

    public List<Object> getProductsFromApp() {
        return productsFromApp;
    }

    public void setProductsFromApp(List<Object> productsFromApp) {
        this.productsFromApp = productsFromApp;
    }

    public Object getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(Object membershipId) {
        this.membershipId = membershipId;
    }

    public int getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(int otherCharges) {
        this.otherCharges = otherCharges;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public int getParlorAppointmentId() {
        return parlorAppointmentId;
    }

    public void setParlorAppointmentId(int parlorAppointmentId) {
        this.parlorAppointmentId = parlorAppointmentId;
    }

    public List<Object> getDepartmentRevenue() {
        return departmentRevenue;
    }

    public void setDepartmentRevenue(List<Object> departmentRevenue) {
        this.departmentRevenue = departmentRevenue;
    }

    public List<Object> getAllPaymentMethods() {
        return allPaymentMethods;
    }

    public void setAllPaymentMethods(List<Object> allPaymentMethods) {
        this.allPaymentMethods = allPaymentMethods;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the int Gson read from the "__v" key. The Java name differs from the key only
     * through the annotation, so a missing key gives 0.
     */
    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String getEmployeeAllotTime() {
        return employeeAllotTime;
    }

    public void setEmployeeAllotTime(String employeeAllotTime) {
        this.employeeAllotTime = employeeAllotTime;
    }

    public String getHomeServiceCalledCustomer() {
        return homeServiceCalledCustomer;
    }

    public void setHomeServiceCalledCustomer(String homeServiceCalledCustomer) {
        this.homeServiceCalledCustomer = homeServiceCalledCustomer;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public String getCancelComment() {
        return cancelComment;
    }

    public void setCancelComment(String cancelComment) {
        this.cancelComment = cancelComment;
    }

    public Object getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(Object facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * Java allows members in any order, and Gson matches keys by annotation, not by position.
     * Declaring these fields after their accessors therefore has no effect on which key fills
     * which field.
     */
    @SerializedName("homeServiceEmployeePhoneNumber")
    @Expose
    private Object homeServiceEmployeePhoneNumber;

    @SerializedName("homeServiceConveyanceFee")
    @Expose
    private int homeServiceConveyanceFee;
    @SerializedName("homeServiceMinimumSupportFee")
    @Expose
    private int homeServiceMinimumSupportFee;
    @SerializedName("homeServiceAutomaticAlloted")
    @Expose
    private boolean homeServiceAutomaticAlloted;
    /**
     * The explicit null initializer equals Java's default for a reference. The field stays null
     * unless the JSON has an array under this key, and a JSON null sets it back to null.
     */
    @SerializedName("homeServiceFinalAllotHistory")
    @Expose
    private List<Object> homeServiceFinalAllotHistory = null;
    @SerializedName("homeServiceAppointmentRequestTimeAccepted")
    @Expose
    private boolean homeServiceAppointmentRequestTimeAccepted;
    @SerializedName("homeServiceApplyCommission")
    @Expose
    private boolean homeServiceApplyCommission;
    @SerializedName("wasGuestAppointment")
    @Expose
    private boolean wasGuestAppointment;
    @SerializedName("homeServiceResolvedIssue")
    @Expose
    private String homeServiceResolvedIssue;
    @SerializedName("homeServiceImages")
    @Expose
    private List<Object> homeServiceImages = null;
    @SerializedName("userWhatsAppConcerns")
    @Expose
    private List<Object> userWhatsAppConcerns = null;
    @SerializedName("homeServicePremiumPrice")
    @Expose
    private int homeServicePremiumPrice;
    @SerializedName("invoiceId")
    @Expose
    private int invoiceId;
    @SerializedName("parlorName")
    @Expose
    private String parlorName;
    @SerializedName("parlorTax")
    @Expose
    private int parlorTax;
    @SerializedName("homeServiceOnly")
    @Expose
    private boolean homeServiceOnly;
    /**
     * A double, so a fraction such as 0.15 in the JSON parses. The same value sent for an int
     * field such as the conveyance fee would instead fail the whole parse.
     */
    @SerializedName("homeServiceEmployeeCommission")
    @Expose
    private double homeServiceEmployeeCommission;
    @SerializedName("homeServiceParlorCommission")
    @Expose
    private double homeServiceParlorCommission;
    @SerializedName("address1")
    @Expose
    private Object address1;
    @SerializedName("salonExtraDiscountCoupon")
    @Expose
    private Object salonExtraDiscountCoupon;
    @SerializedName("address2")
    @Expose
    private Object address2;
    /**
     * Held as a double, so fractional JSON numbers such as 28.61 parse. The int getter truncates
     * the stored value.
     */
    @SerializedName("addressLatitude")
    @Expose
    private double addressLatitude;
    @SerializedName("isSubscriptionAppointment")
    @Expose
    private boolean isSubscriptionAppointment;
    /**
     * Held as a double, as for addressLatitude, so a fractional value in the JSON parses. The int
     * getter truncates the stored value.
     */
    @SerializedName("addressLongitude")
    @Expose
    private double addressLongitude;
    @SerializedName("appRevenueDiscountPercentage")
    @Expose
    private int appRevenueDiscountPercentage;
    @SerializedName("refundAmount")
    @Expose
    private int refundAmount;
    @SerializedName("refundComment")
    @Expose
    private String refundComment;
    @SerializedName("refundUtrNumber")
    @Expose
    private String refundUtrNumber;
    @SerializedName("statusText")
    @Expose
    private String statusText;
    @SerializedName("mode")
    @Expose
    private int mode;
    @SerializedName("loyalityOffer")
    @Expose
    private int loyalityOffer;
    @SerializedName("parlorOffer")
    @Expose
    private boolean parlorOffer;
    @SerializedName("loyalitySubscription")
    @Expose
    private int loyalitySubscription;
    @SerializedName("currentSubscriptionLoyalityLeft")
    @Expose
    private int currentSubscriptionLoyalityLeft;
    @SerializedName("couponLoyalityPoints")
    @Expose
    private int couponLoyalityPoints;
    @SerializedName("couponError")
    @Expose
    private String couponError;
    @SerializedName("couponCodeId")
    @Expose
    private Object couponCodeId;
    @SerializedName("noOfTimeOtpSend")
    @Expose
    private int noOfTimeOtpSend;
    @SerializedName("onlinePaymentDiscount")
    @Expose
    private int onlinePaymentDiscount;
    @SerializedName("editedByCrm")
    @Expose
    private int editedByCrm;
    @SerializedName("cashbackUsed")
    @Expose
    private boolean cashbackUsed;
    /**
     * Read as a double straight from the JSON, so both whole and fractional numbers parse, and a
     * missing key leaves 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("homeServiceStatus")
    @Expose
    private int homeServiceStatus;
    @SerializedName("cancelReason")
    @Expose
    private String cancelReason;
    @SerializedName("appointmentType")
    @Expose
    private int appointmentType;
    @SerializedName("paymentMethod")
    @Expose
    private int paymentMethod;
    @SerializedName("notificationSent")
    @Expose
    private int notificationSent;
    @SerializedName("estimatedTime")
    @Expose
    private int estimatedTime;
    @SerializedName("membersipCreditsLeft")
    @Expose
    private int membersipCreditsLeft;
    @SerializedName("personalCouponCode")
    @Expose
    private Object personalCouponCode;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("superSetServices")
    @Expose
    private List<Object> superSetServices = null;
    @SerializedName("images")
    @Expose
    private List<Object> images = null;
    @SerializedName("deliveryFulfilledBy")
    @Expose
    private Object deliveryFulfilledBy;
    @SerializedName("deliveryTrackingId")
    @Expose
    private Object deliveryTrackingId;
    @SerializedName("rtoMarkedOrder")
    @Expose
    private boolean rtoMarkedOrder;
    @SerializedName("noOfService")
    @Expose
    private int noOfService;
    @SerializedName("serviceRevenue")
    @Expose
    private double serviceRevenue;
    @SerializedName("serviceRedeemRevenue")
    @Expose
    private double serviceRedeemRevenue;
    @SerializedName("productRevenue")
    @Expose
    private double productRevenue;
    @SerializedName("awbNumberHolisol")
    @Expose
    private String awbNumberHolisol;
    @SerializedName("shipRocketCourierName")
    @Expose
    private String shipRocketCourierName;
    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;
    @SerializedName("holisolStatusHistory")
    @Expose
    private List<Object> holisolStatusHistory = null;
    @SerializedName("trackOrderLink")
    @Expose
    private String trackOrderLink;
    /**
     * Null when the key is absent. Keys inside the nested object that match no field in
     * MarketingSource are skipped by Gson without error.
     */
    @SerializedName("marketingSource")
    @Expose
    private MarketingSource marketingSource;
    @SerializedName("customerAddress")
    @Expose
    private com.employee.app.models.EmployeeAppointmentDetail.CustomerAddress customerAddress;
    @SerializedName("googleAddressObj")
    @Expose
    private Object googleAddressObj;
    @SerializedName("productPrice")
    @Expose
    private int productPrice;
    @SerializedName("convenienceFee")
    @Expose
    private int convenienceFee;
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("couponCode")
    @Expose
    private Object couponCode;
    @SerializedName("couponCodeReceived")
    @Expose
    private String couponCodeReceived;
    @SerializedName("flashCouponCode")
    @Expose
    private Object flashCouponCode;
    @SerializedName("discountOnOnlinePayment")
    @Expose
    private boolean discountOnOnlinePayment;
    @SerializedName("discountMedium")
    @Expose
    private String discountMedium;
    @SerializedName("creditUsed")
    @Expose
    private int creditUsed;
    @SerializedName("membershipDiscount")
    @Expose
    private int membershipDiscount;
    @SerializedName("loyalityPoints")
    @Expose
    private int loyalityPoints;
    @SerializedName("buySubscriptionId")
    @Expose
    private Object buySubscriptionId;
    @SerializedName("subscriptionReferralCode")
    @Expose
    private String subscriptionReferralCode;
    @SerializedName("membershipAmount")
    @Expose
    private int membershipAmount;
    @SerializedName("subscriptionAmount")
    @Expose
    private int subscriptionAmount;
    @SerializedName("freeTrailSubscriptionAmount")
    @Expose
    private int freeTrailSubscriptionAmount;
    @SerializedName("productAmount")
    @Expose
    private int productAmount;
    @SerializedName("deliveryCharge")
    @Expose
    private int deliveryCharge;
    @SerializedName("productSubtotal")
    @Expose
    private int productSubtotal;
    @SerializedName("productDiscount")
    @Expose
    private int productDiscount;
    @SerializedName("productTax")
    @Expose
    private int productTax;
    @SerializedName("closedBy")
    @Expose
    private String closedBy;
    @SerializedName("membershipType")
    @Expose
    private int membershipType;
    @SerializedName("cashback")
    @Expose
    private int cashback;
    @SerializedName("payableAmount")
    @Expose
    private int payableAmount;
    @SerializedName("advanceCredits")
    @Expose
    private int advanceCredits;
    @SerializedName("oldCredits")
    @Expose
    private int oldCredits;
    @SerializedName("useAdvanceCredits")
    @Expose
    private boolean useAdvanceCredits;
    /**
     * Both the key and the field carry the "is" prefix. Renaming the field while keeping the
     * annotation still parses correctly. Removing the annotation would make Gson look for a key
     * matching the new field name instead.
     */
    @SerializedName("isPaid")
    @Expose
    private boolean isPaid;
    @SerializedName("appBooking")
    @Expose
    private int appBooking;
    @SerializedName("bookingMethod")
    @Expose
    private int bookingMethod;
    @SerializedName("useOldCredits")
    @Expose
    private boolean useOldCredits;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("facebookCheckIn")
    @Expose
    private boolean facebookCheckIn;
    @SerializedName("clientFirstAppointment")
    @Expose
    private boolean clientFirstAppointment;
    @SerializedName("employeeFromApp")
    @Expose
    private boolean employeeFromApp;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("infoMessage")
    @Expose
    private String infoMessage;
    @SerializedName("showSubscription")
    @Expose
    private boolean showSubscription;
    @SerializedName("showLoyalityPoints")
    @Expose
    private boolean showLoyalityPoints;
    @SerializedName("isSubscriptionUsed")
    @Expose
    private boolean isSubscriptionUsed;
    @SerializedName("isCouponUsed")
    @Expose
    private boolean isCouponUsed;
    @SerializedName("isLoyalityPointsUsed")
    @Expose
    private boolean isLoyalityPointsUsed;

    @SerializedName("razorPayRefundStatus")
    @Expose
    private List<Object> razorPayRefundStatus = null;
    @SerializedName("isFullSubscriptionAmountAppointment")
    @Expose
    private boolean isFullSubscriptionAmountAppointment;
    @SerializedName("productShopConfirmationTime")
    @Expose
    private String productShopConfirmationTime;
    @SerializedName("remittanceProcessedOn")
    @Expose
    private Object remittanceProcessedOn;
    @SerializedName("shippingLabelShipRocket")
    @Expose
    private String shippingLabelShipRocket;
    @SerializedName("orderfulfilledBySalon")
    @Expose
    private boolean orderfulfilledBySalon;
    @SerializedName("startedFromBackend")
    @Expose
    private boolean startedFromBackend;
    @SerializedName("shippingLabelDownloads")
    @Expose
    private int shippingLabelDownloads;
    @SerializedName("parlorAddress")
    @Expose
    private String parlorAddress;
    @SerializedName("parlorAddress2")
    @Expose
    private String parlorAddress2;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("parlorId")
    @Expose
    private String parlorId;
    /**
     * Declared as Object, so any JSON value type is accepted without a parse error. Its runtime
     * class can differ from record to record and must be checked before use.
     */
    @SerializedName("homeServiceEmployeeId")
    @Expose
    private Object homeServiceEmployeeId;
    @SerializedName("membershipSaleId")
    @Expose
    private Object membershipSaleId;
    @SerializedName("appointmentStartTime")
    @Expose
    private String appointmentStartTime;
    @SerializedName("appointmentOriginalStartTime")
    @Expose
    private String appointmentOriginalStartTime;
    @SerializedName("services")
    @Expose
    private java.util.List<Service> services;
    @SerializedName("tax")
    @Expose
    private int tax;
    @SerializedName("products")
    @Expose
    private List<Object> products = null;
    @SerializedName("employees")
    @Expose
    private List<EmployeeData> employees = null;
    @SerializedName("buyMembershipId")
    @Expose
    private Object buyMembershipId;
    @SerializedName("productsFromApp")
    @Expose
    private List<Object> productsFromApp = null;
    @SerializedName("membershipId")
    @Expose
    private Object membershipId;
    @SerializedName("otherCharges")
    @Expose
    private int otherCharges;
    /**
     * Stored as sent and never recomputed from the services, products, tax or charges in this
     * record. Changing any of those through setters leaves it unchanged.
     */
    @SerializedName("subtotal")
    @Expose
    private int subtotal;

    @SerializedName("parlorAppointmentId")
    @Expose
    private int parlorAppointmentId;

    @SerializedName("departmentRevenue")
    @Expose
    private List<Object> departmentRevenue = null;
    @SerializedName("allPaymentMethods")
    @Expose
    private List<Object> allPaymentMethods = null;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Gson fills this int from the "__v" key only through this annotation. Without the annotation,
     * Gson would look for a key named "v" and leave the field at 0.
     */
    @SerializedName("__v")
    @Expose
    private int v;
    @SerializedName("homeServiceCalledCustomer")
    @Expose
    private String homeServiceCalledCustomer;
    @SerializedName("appointmentEndTime")
    @Expose
    private String appointmentEndTime;
    @SerializedName("employeeAllotTime")
    @Expose
    private String employeeAllotTime;
    /**
     * The id field's annotation for "_id" starts on the same source line as the end of this
     * declaration. Annotations bind to the next declaration whatever the line breaks, so "_id"
     * fills id, not cancelComment.
     */
    @SerializedName("cancelComment")
    @Expose
    private String cancelComment;    @SerializedName("_id")
    @Expose
    private String id;


    /**
     * Null when the key is absent. The getter returns this reference directly, so callers share
     * the parsed instance.
     */
    @SerializedName("homeServiceObj")
    @Expose
    private HomeServiceObj homeServiceObj;

    @SerializedName("client")
    @Expose
    private Client client;
    @SerializedName("review")
    @Expose
    private Review review;

    /**
     * Declared as Object, so a string, number, object or array under this key all parse without
     * error, and a missing key leaves null. Callers must check the runtime type before casting it.
     */
    @SerializedName("facebookId")
    @Expose
    private Object facebookId;
}
