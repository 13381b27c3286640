/*
 * EventBus event with the gallery images picked for a portfolio upload (also passed between
 * screens as JSON); the cover flag of each image is set on the cover screen.
 */
package com.employee.app.Events;

import com.employee.app.models.PortfolioApp.Upload.GalleryModel;
import java.util.ArrayList;

public class ImagesPathEvent {

    private ArrayList<GalleryModel> galleryModels;

    public ArrayList<GalleryModel> getGalleryModels() {
        return galleryModels;
    }

    public void setGalleryModels(ArrayList<GalleryModel> galleryModels) {
        this.galleryModels = galleryModels;
    }
}
