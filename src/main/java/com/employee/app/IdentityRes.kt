/*
 * Wraps a server reply as a success flag plus one IdentityResponseData payload.
 */
package com.employee.app

class IdentityRes(val success: Boolean, val data: IdentityResponseData)
