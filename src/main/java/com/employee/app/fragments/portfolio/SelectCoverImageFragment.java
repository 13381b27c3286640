/*
 * Shows a single image, loaded with Glide from the path given in its arguments, as one page of the
 * cover picker.
 */
package com.employee.app.fragments.portfolio;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.employee.app.R;

public class SelectCoverImageFragment extends androidx.fragment.app.Fragment{
    public SelectCoverImageFragment() {
        // Required empty public constructor
    }
    /**
     * The path goes into the argument bundle, so a recreated page can reload its image.
     */
    public static SelectCoverImageFragment newInstance(String path) {
        SelectCoverImageFragment fragment = new SelectCoverImageFragment();
        Bundle args = new Bundle();
        args.putString("path",path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_select_cover_image,container,false);
        Bundle bundle=getArguments();
        // Stays empty when the arguments carry no path key.
        String path="";
        if(bundle!=null){
            if(bundle.containsKey("path")){
                path=bundle.getString("path");
            }
        }
        ImageView img_cover=view.findViewById(R.id.img_cover);
        Rect main_rect=new Rect(50,50,50,50);


        // Glide is tied to the hosting activity, so the load follows that activity's lifecycle.
        Glide.with(getActivity()).load(path).into(img_cover);
        return view;
    }
}
