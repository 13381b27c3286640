/* Stand-in for the Paytm PG SDK's PaytmClientCertificate: the optional client certificate of initialize (the app
 * passes none). */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
