/*
 * Holds one punch record: coordinates as Double, and every other field, including times and ids,
 * as String.
 */
package com.employee.app.HomePage.attandance

data class PunchHistoryModel(val machineTime2:String,
val createdAt:String,
val centerId:String,
val __v:String,
val _id:String,
val lattitude:Double,
val longitude:Double,
val mode:String,
val address:String,
val remark:String,
val employeeId:String,
val time:String
)
