/*
 * The parlor of a monthly settlement (MonthlyData). Its contents are not read, so it has no
 * fields.
 */
package com.employee.app.models.Settlement.Monthly;

public class Parlor {
}
