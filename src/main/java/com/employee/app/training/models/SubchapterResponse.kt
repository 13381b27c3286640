/*
 * Wraps one Datasub with a success flag and message, giving value equality.
 */
package com.employee.app.training.models

data class SubchapterResponse(
    val success: Boolean,
    val message: String,
    val data: Datasub
)
