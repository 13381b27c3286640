/*
 * Carries a person's name, company, addresses, phone, image URL and ids; only numericId can be
 * reassigned.
 */
package com.employee.app

class IdentityResponseData(
    val _id: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val companyMail: String,
    val address2: String,
    val address1: String,
    val phoneNumber: String,
    val imageUrl: String,
    var numericId: Int
)
