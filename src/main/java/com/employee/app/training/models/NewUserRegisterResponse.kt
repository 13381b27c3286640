/*
 * Data class giving value equality over a success flag and one string payload.
 */
package com.employee.app.training.models

data class NewUserRegisterResponse(
    val success: Boolean,
    val data: String
)
