/*
 * Declares IdentityResponse as a class with no properties or members.
 */
package com.employee.app.Wallet

class IdentityResponse {

}
