/*
 * Uploads a picked or captured picture to the app's S3 store (Util.getTransferUtility, which
 * points at the app's one server) and hands back the picture's URL. Also makes the local files
 * a gallery pick or a camera capture is read from. Used by the salon-image and bill-image dialogs,
 * NewProfileActivity and RegisterSalon.
 */
package com.employee.app.helper;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.employee.app.Utility.Util;
import com.employee.app.retrofit.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUploader {

    /** Bucket of salon pictures and inventory bills. */
    public static final String MEDIA_BUCKET = "media-bucket";

    /** Bucket of the employees' documents (the same one DialogIdentityproof uploads Aadhaar photos to). */
    public static final String DOCUMENTS_BUCKET = "employee-documents";

    /** Authority of ImagePickerFileProvider in the manifest; it serves the cache dir. */
    public static final String PROVIDER_AUTHORITY = "com.employee.app.imagepicker.provider";

    public interface Listener {
        void onUploaded(String url);

        void onFailed();
    }

    /**
     * A new empty file in the cache dir for the camera to write into, and the content URI the
     * camera app is given for it.
     */
    public static File newCameraFile(Context context) {
        return new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
    }

    public static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file);
    }

    /**
     * Copies a picked content URI into the cache dir, since the upload reads a file.
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * Uploads the file into the bucket. The listener hears once: the URL the picture is served at
     * (path-style, on the server the upload went to), or a failure.
     */
    public static void upload(Context context, String bucket, File file, final Listener listener) {
        final String key = System.currentTimeMillis() + "_" + file.getName();
        final String url = ServiceGenerator.BASE_URL + bucket + "/" + key;
        Util.getTransferUtility(context).upload(bucket, key, file, new ObjectMetadata(),
                CannedAccessControlList.PublicRead, new TransferListener() {
            private boolean done;

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (done) {
                    return;
                }
                if (state == TransferState.COMPLETED) {
                    done = true;
                    listener.onUploaded(url);
                } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    done = true;
                    listener.onFailed();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                if (!done) {
                    done = true;
                    listener.onFailed();
                }
            }
        });
    }
}
