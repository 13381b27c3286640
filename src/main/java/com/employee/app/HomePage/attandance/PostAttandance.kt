/*
 * Holds one employee's coordinates, mode, address, remark and time as an immutable value with
 * generated equality and copy.
 */
package com.employee.app.HomePage.attandance

data class PostAttandance (

	val employeeId : String,
	val lattitude : Double,
	val longitude : Double,
	val mode : String,
	val address : String,
	val remark : String,
	val time : String
)
