/*
 * Read-only subchapter record that adds topicId, seekTo and totalDuration to the fields Chapter
 * also carries.
 */
package com.employee.app.training.models

class Subchapter(

    val topicId: String, val title: String,
    val videoUrl: String, val thumbnail: String,
    val chapterId: String, val duration: String, val seekTo: Long,
    val completedPercentage: Long,
    val totalDuration: Long,
    val isLocked: Boolean
) {


}
