/*
 * One row of the reschedule time list: either a header (type 0: image and caption of a part of the
 * day) or a slot (type 1: the time shown, plus the date and time sent when it is picked).
 */
package com.employee.app;

public class DateTimeModel {

    private int type;
    private int image_id;
    private String txt_image;
    private String display_time;
    private String date;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getTxt_image() {
        return txt_image;
    }

    public void setTxt_image(String txt_image) {
        this.txt_image = txt_image;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public void setDisplay_time(String display_time) {
        this.display_time = display_time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
