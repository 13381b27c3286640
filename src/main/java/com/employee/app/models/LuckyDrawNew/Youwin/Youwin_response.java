/*
 * Adds a YouwinData list to SuccessModel; the list stays null until setData is called.
 */
package com.employee.app.models.LuckyDrawNew.Youwin;

import com.employee.app.models.SuccessModel;

import java.util.List;

public class Youwin_response extends SuccessModel {
    private List<YouwinData> data = null;

    public List<YouwinData> getData() {
        return data;
    }

    public void setData(List<YouwinData> data) {
        this.data = data;
    }
}
