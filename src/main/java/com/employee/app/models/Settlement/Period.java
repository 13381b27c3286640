/*
 * A settlement period listed in SettlementData. Its contents are not read, so it has no fields.
 */
package com.employee.app.models.Settlement;

public class Period {
}
