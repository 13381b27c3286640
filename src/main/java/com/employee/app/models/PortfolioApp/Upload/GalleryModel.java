/*
 * One image of the device gallery offered for a portfolio upload: name, path, whether it is picked
 * and whether it is the cover.
 */
package com.employee.app.models.PortfolioApp.Upload;

public class GalleryModel {
    private String name;
    private String path;
    private boolean check;
    private boolean cover;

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

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public boolean isCover() {
        return cover;
    }
}
