/*
 * Wraps a list of Sub, each holding Chapter entries, with a success flag and message.
 */
package com.employee.app.training.models

data class TrainingResponse(
    val success: Boolean,
    val message: String,
    val data: ArrayList<Sub>
)
