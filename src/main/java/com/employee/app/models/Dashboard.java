/*
 * One tile of the home grid: its title and the drawable shown on it.
 */
package com.employee.app.models;

public class Dashboard {

    private String name;
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
