/*
 * Pairs a title with its mutable list of Subchapter entries.
 */
package com.employee.app.training.models

class Datasub(val title: String, val subchapters: ArrayList<Subchapter>)
