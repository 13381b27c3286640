/*
 * Pairs a success flag with a mutable list of punch history records.
 */
package com.employee.app.HomePage.attandance

import java.util.ArrayList

data class PunchHistoryResponse(val success:Boolean,val data:ArrayList<PunchHistoryModel>)
