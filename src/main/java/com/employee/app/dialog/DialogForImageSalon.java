/*
 * "Add image" dialog of EditSalonActivity: the picked or captured picture is uploaded and its URL
 * posted as an ImageEvent, which EditSalonActivity adds to the salon's image list.
 */
package com.employee.app.dialog;

import com.employee.app.Events.ImageEvent;
import com.employee.app.helper.ImageUploader;

import org.greenrobot.eventbus.EventBus;

public class DialogForImageSalon extends ImageSourceDialog {

    @Override
    protected String bucket() {
        return ImageUploader.MEDIA_BUCKET;
    }

    @Override
    protected void onImageUploaded(String url) {
        ImageEvent event = new ImageEvent();
        event.setUrl(url);
        EventBus.getDefault().post(event);
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
