/*
 * Read-only holder for a chapter's media links, duration, completion and lock state.
 */
package com.employee.app.training.models

class Chapter(
    val title: String, val videoUrl: String,
    val thumbnail: String, val chapterId: String,
    val duration: String, val completedPercentage:Long, val isLocked:Boolean
)
