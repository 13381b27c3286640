/*
 * Shows a single image loaded with Glide from a URL. The URL comes from the field set in
 * newInstance or, when that field is null, from the "img_url" argument stored there.
 */
package com.employee.app.fragments.portfolio;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.employee.app.R;

public class ImageSlideShowFragment extends Fragment {


    /**
     * The same key is used to write the URL in newInstance and read it back in onCreateView.
     */
    private static final String ARG_IMG_URL = "img_url";

    private String img_url;

    /**
     * Instance method, so an existing fragment is needed to call it; the URL is also kept in the
     * arguments so it survives if the system recreates the fragment.
     */
    public ImageSlideShowFragment newInstance(String imgUrl) {
        ImageSlideShowFragment imageViewFragment = new ImageSlideShowFragment();
        imageViewFragment.img_url = imgUrl;
        Bundle args = new Bundle();
        args.putString(ARG_IMG_URL, imgUrl);
        imageViewFragment.setArguments(args);
        return imageViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_image, container, false);
        ImageView imageView = view.findViewById(R.id.img_);
        // The field is null after the system recreates the fragment, so the URL is then taken from
        // the arguments.
        if (img_url == null && getArguments() != null) {
            img_url = getArguments().getString(ARG_IMG_URL);
        }
        // Glide loads the image asynchronously into the view using the view's context.
        Glide.with(view.getContext()).load(img_url).into(imageView);

        Log.i("thisthat", "single image url: " + img_url);
        return view;
    }
}
