/*
 * Base of the small "add a picture" dialogs: the user takes a photo with the camera or picks one
 * from the phone, the picture is uploaded (ImageUploader) and the subclass gets its URL in
 * onImageUploaded. Subclasses: DialogForImageSalon, DialogForImageGallary.
 */
package com.employee.app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.employee.app.R;
import com.employee.app.helper.ImageUploader;

import java.io.File;
import java.io.IOException;

/**
 * Each subclass decides the bucket and what happens with the URL. The base owns picking the
 * picture, the camera permission and the upload progress. Buttons are disabled while an upload
 * runs, so only one upload is in flight per dialog.
 */
public abstract class ImageSourceDialog extends DialogFragment {

    /**
     * The three request codes differ so onActivityResult and onRequestPermissionsResult can tell
     * their replies apart.
     */
    private static final int RC_CAMERA = 3101;
    private static final int RC_GALLERY = 3102;
    private static final int RC_CAMERA_PERMISSION = 3103;

    private ProgressBar progress_upload;
    private TextView txt_camera;
    private TextView txt_gallery;
    /** File the camera writes the photo into; kept across the camera round trip. */
    private File cameraFile;

    /** Bucket the picture goes to. */
    protected abstract String bucket();

    /** Called on the main thread with the URL of the uploaded picture. */
    protected abstract void onImageUploaded(String url);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog accepts window features only before its content is set, and the fragment sets
        // the content after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_image_source, container, false);
        progress_upload = view.findViewById(R.id.progress_upload);
        txt_camera = view.findViewById(R.id.txt_camera);
        txt_gallery = view.findViewById(R.id.txt_gallery);
        // Restores the camera target after the dialog is recreated, for example on rotation while
        // the camera app is open. Without it the returned photo would be ignored, because
        // cameraFile would be null.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }

        txt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    // The fragment's own request makes the answer arrive in this class's
                    // onRequestPermissionsResult, where the camera is opened if the permission is
                    // granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_CAMERA_PERMISSION);
                }
            }
        });
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GET_CONTENT with an image type returns a content URI, which onActivityResult
                // copies to a file before uploading.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, RC_GALLERY);
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // Stores only the path; onCreateView rebuilds the File from it.
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    private void openCamera() {
        // The target file is created first and remembered, because the camera result is read from
        // this file and not from the returned intent.
        cameraFile = ImageUploader.newCameraFile(requireContext());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUploader.uriForFile(requireContext(), cameraFile));
        // Lets the camera app write through the content URI given as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, RC_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_CAMERA_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getContext(), R.string.u2_camera_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing and leaves the buttons enabled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // With EXTRA_OUTPUT the camera may return no intent data, so success is judged by
        // cameraFile alone.
        if (requestCode == RC_CAMERA && cameraFile != null) {
            upload(cameraFile);
        } else if (requestCode == RC_GALLERY && data != null && data.getData() != null) {
            try {
                // The picked content URI is copied into the cache first; the uploader takes a
                // File. If the copy fails, nothing is uploaded.
                upload(ImageUploader.copyToCache(requireContext(), data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void upload(File file) {
        // The upload may end after the dialog is gone, so the toast uses the application context.
        final Context appContext = requireContext().getApplicationContext();
        // Both sources stay disabled until the upload ends. On success they are not enabled again,
        // since the subclasses close the dialog then.
        progress_upload.setVisibility(View.VISIBLE);
        txt_camera.setEnabled(false);
        txt_gallery.setEnabled(false);
        ImageUploader.upload(appContext, bucket(), file, new ImageUploader.Listener() {
            @Override
            public void onUploaded(String url) {
                // The view may already be gone if the upload outlives the dialog. The subclass is
                // still told the URL.
                if (isAdded()) {
                    progress_upload.setVisibility(View.GONE);
                }
                onImageUploaded(url);
            }

            @Override
            public void onFailed() {
                // The application context captured above keeps this toast working even after the
                // dialog has been detached.
                Toast.makeText(appContext, R.string.u2_upload_failed, Toast.LENGTH_SHORT).show();
                if (isAdded()) {
                    progress_upload.setVisibility(View.GONE);
                    txt_camera.setEnabled(true);
                    txt_gallery.setEnabled(true);
                }
            }
        });
    }
}
