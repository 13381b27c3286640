/*
 * Data class pairing a success flag and message with a list of strings.
 */
package com.employee.app.training.models

data class SelfdeclarationResponse(
    val success: Boolean,
    val message: String,
    val data: List<String>
)
