/*
 * Holds a list of Address entries, each a group of address strings.
 */
package com.employee.app.Products.pojo_classes;

import java.util.List;

public class UserAddress
{
    /**
     * Starts null, not empty, so callers must check it before iterating.
     */
    public List<Address> list = null;

    /**
     * Address is an inner, non-static class, so creating one needs an enclosing UserAddress, as in
     * userAddress.new Address(...).
     */
    public class  Address
    {
        public String type;
        public String location;
        public String houseFlatNumber;
        public String landmark;
        public String pincode;
        public String latitude;
        public String longitude;
        public String city;
        public String state;

        /**
         * All nine parameters are strings, so swapping two of them, such as latitude and
         * longitude, still compiles.
         */
        public Address(String type, String location, String houseFlatNumber, String landmark, String pincode, String latitude, String longitude, String city, String state) {
            this.type = type;
            this.location = location;
            this.houseFlatNumber = houseFlatNumber;
            this.landmark = landmark;
            this.pincode = pincode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.state = state;
        }
    }

}
