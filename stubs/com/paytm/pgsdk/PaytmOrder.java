/* Stand-in for the Paytm PG SDK's PaytmOrder: the order parameters (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH...). */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = new HashMap<>(requestParamMap);
    }
}
