/*
 * One device image offered in the salon gallery picker: media id, name, path and whether it is
 * picked.
 */
package com.employee.app.models;

public class GalleryModel {

    private String _id;
    private String name;
    private String path;
    private boolean check;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
