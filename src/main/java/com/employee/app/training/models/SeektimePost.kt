/*
 * Mutable holder for a seek position and a chapter id, both nullable strings that stay null until
 * their setters run.
 */
package com.employee.app.training.models

class SeektimePost {

    /**
     * Seconds are kept as text, so no numeric check happens here.
     */
    private var seekInSeconds: String? = null

    private var topicId: String? = null

    fun getseekInSeconds(): String? {
        return this.seekInSeconds
    }

    fun setseekInSeconds(seekInSeconds: String?) {
        this.seekInSeconds = seekInSeconds
    }

    // The chapter id is kept in the topicId field
    fun getchapterId(): String? {
        return this.topicId
    }

    fun setchapterId(chapterId: String?) {
        this.topicId = chapterId
    }


}
