/*
 * Groups a titled section's Chapter entries in a mutable ArrayList.
 */
package com.employee.app.training.models

class Sub(
    val title: String,
    val chapters: ArrayList<Chapter>
)
