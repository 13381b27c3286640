/*
 * Request body naming a lucky-draw win by id (built when a win is claimed).
 */
package com.employee.app.models.LuckyDrawNew.Youwin;

public class EditDraw_post {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
