/*
 * Shows a full-screen dialog in which the user picks a cover from the images passed as JSON under
 * the "path" argument. A pager holds one page per image, and each tab shows that image's
 * thumbnail. The tab listener sets the cover flags on the event's gallery models, with the first
 * selected tab marked before the view returns. Next sends the whole event as JSON to
 * PublishActivity under "cover". The adapter, the listener and the loops all read event, so the
 * arguments must carry "path".
 */
package com.employee.app.fragments.portfolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.employee.app.Events.ImagesPathEvent;
import com.employee.app.R;
import com.employee.app.activities.portfolio.PublishActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class SelectCoverFragment extends DialogFragment{
    /**
     * Decoded from the arguments. Its gallery models are changed in place as tabs change, and the
     * same object is serialized on Next.
     */
    private ImagesPathEvent event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title bar. It must run before the dialog's content is set, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView=inflater.inflate(R.layout.fragment_select_cover,container,false);
        Bundle bundle=getArguments();
        if(bundle!=null){
            if(bundle.containsKey("path")){
                event=new Gson().fromJson(bundle.getString("path",null),ImagesPathEvent.class);
            }
        }
        ViewPager viewPager=rootView.findViewById(R.id.viewpager_cover);
        TabLayout tabLayout=rootView.findViewById(R.id.tablayout_cover);
        // Scrollable mode keeps each thumbnail tab at its own width when there are many images.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The pages are child fragments of the dialog, so they use its child fragment manager.
        SelectCoverPagerAdapter adapter=new SelectCoverPagerAdapter(getChildFragmentManager(),
                getActivity());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, so the custom thumbnail views can be
        // attached only after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<tabLayout.getTabCount();i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        ImageView img_back=rootView.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView txt_next=rootView.findViewById(R.id.txt_next);
        txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent _intent = new Intent(getActivity(), PublishActivity.class);
                // Sends the whole event with its cover flags as JSON. The flags are set on
                // the main thread as the tabs change.
                String json = new Gson().toJson(event, ImagesPathEvent.class);
                _intent.putExtra("cover", json);
                startActivity(_intent);
            }
        });
        // Selecting tab 1 of three images leaves the flags false, true, false. Reselecting the
        // same tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0;i<event.getGalleryModels().size();i++){
                            if(i==tab.getPosition()){
                                Log.i("coverstuffs","i'm in the position");
                                event.getGalleryModels().get(i).setCover(true);
                            }else{
                                event.getGalleryModels().get(i).setCover(false);
                            }
                        }
                    }
                };
                Thread thread=new Thread(runnable);
                runnable.run();
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                // Both branches clear the flag, so this clears every image, not just the
                // deselected one. It runs on the main thread, before the select handler.
                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        for(int i=0;i<event.getGalleryModels().size();i++){
                            if(i==tab.getPosition()){
                                Log.i("coverstuffs","i'm in the unselected position");
                                event.getGalleryModels().get(i).setCover(false);
                            }else{
                                event.getGalleryModels().get(i).setCover(false);
                            }
                        }
                    }
                };
                Thread thread=new Thread(runnable);
                runnable.run();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener fires only on changes, so the tab selected by setup is marked here. With
        // three images and tab 0 selected the flags become true, false, false; with no images the
        // loop does not run.
        int selected=tabLayout.getSelectedTabPosition();
        for(int i=0;i<event.getGalleryModels().size();i++){
            event.getGalleryModels().get(i).setCover(i==selected);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window exists by now. It gets a white background and is stretched to fill
        // the screen.
        Window window=getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * An inner class, so it reads the enclosing fragment's event. The page count and the tab count
     * both equal the gallery size.
     */
    public class SelectCoverPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;
        public SelectCoverPagerAdapter(@NonNull FragmentManager fm,Context context) {
            super(fm);
            this.context=context;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter keeps only the saved state of pages that leave the screen
            // and calls getItem again to rebuild them, each from its path.
            return SelectCoverImageFragment
                    .newInstance(event.getGalleryModels().get(position).getPath());
        }

        @Override
        public int getCount() {
            return event.getGalleryModels().size();
        }
        public View getTabView(int position){
            // Inflated with no parent because TabLayout attaches it as the tab's custom view.
            View v= LayoutInflater.from(context).
                    inflate(R.layout.fragment_select_cover_tab,null,false);
            ImageView img_cover=v.findViewById(R.id.img_cover_tab);
            Glide.with(getActivity()).load(event.getGalleryModels().get(position).getPath()).
                    into(img_cover);
            Log.i("coverstuff","value in location: "+event.getGalleryModels().get(position).getPath());
            return v;
        }
    }
}
