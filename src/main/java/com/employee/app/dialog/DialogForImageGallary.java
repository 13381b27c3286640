/*
 * "Capture" dialog of a re-order row (AdapterReoder): the bill photo, taken with the camera or
 * picked from the phone, is uploaded and attached to the re-order given as argument "id"
 * (imageUpdoad). Then an ImageEvent is posted so ReoderActivity reloads its list.
 */
package com.employee.app.dialog;

import android.content.Context;
import android.widget.Toast;

import com.employee.app.Events.ImageEvent;
import com.employee.app.R;
import com.employee.app.helper.ImageUploader;
import com.employee.app.models.Inventry.ImageUpload.ImageUpload_response;
import com.employee.app.models.Inventry.ImageUpload.Image_post;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attaches the chosen bill photo to one re-order. ImageSourceDialog supplies the uploaded
 * picture's URL, and this class saves it on the server with imageUpdoad under the "id" argument.
 * Whatever the outcome, it shows a toast and closes itself.
 */
public class DialogForImageGallary extends ImageSourceDialog {

    @Override
    protected String bucket() {
        // The bill photo goes to the same media bucket as the salon pictures.
        return ImageUploader.MEDIA_BUCKET;
    }

    @Override
    protected void onImageUploaded(final String url) {
        final Context context = getContext();
        // Taken now, while the dialog is still attached. The callback can run after the dialog is
        // gone, when getContext() would return null, so the application context is the one still
        // usable then.
        final Context appContext = context != null ? context.getApplicationContext() : null;
        Image_post image_post = new Image_post();
        // With no arguments the reorder id is sent as null.
        image_post.setReorderId(getArguments() != null ? getArguments().getString("id") : null);
        image_post.setImage(url);
        ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
        apiInterface.imageUpdoad(image_post).enqueue(new Callback<ImageUpload_response>() {
            @Override
            public void onResponse(Call<ImageUpload_response> call, Response<ImageUpload_response> response) {
                // A body is required as well as its success flag. An error status or an unreadable
                // reply leaves the body null and falls to the failure branch.
                if (response.body() != null && response.body().isSuccess()) {
                    if (appContext != null) {
                        Toast.makeText(appContext, R.string.u2_bill_uploaded, Toast.LENGTH_SHORT).show();
                    }
                    ImageEvent event = new ImageEvent();
                    event.setUrl(url);
                    // The URL is posted only after the server has linked it to the re-order, so a
                    // listener that reloads the list sees the new bill.
                    EventBus.getDefault().post(event);
                    // The state-loss variant still closes the dialog when the reply arrives after
                    // the host has saved its state. isAdded skips it once the dialog has already
                    // been removed.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    if (appContext != null) {
                        Toast.makeText(appContext, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
                    }
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUpload_response> call, Throwable t) {
                if (appContext != null) {
                    Toast.makeText(appContext, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
