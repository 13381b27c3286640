/*
 * Response of addReview. Its contents are not read, so it has no fields.
 */
package com.employee.app.models.Reviews;

public class WriteReviewResponse {
}
