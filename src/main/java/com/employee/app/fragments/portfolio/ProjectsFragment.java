package com.employee.app.fragments.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.portfolio.ProfileProjectAdapter;
import com.employee.app.models.PortfolioApp.Profile.Project;

import java.util.List;

/**
 * Lists the profile's projects. When the list is empty it shows a button instead, which reports
 * through the host activity.
 */
public class ProjectsFragment extends androidx.fragment.app.Fragment {
    
    private List<Project> list_projects;
    private UploadTabListener tabListener;

    public ProjectsFragment() {
        // Required empty public constructor
    }


    /**
     * The list is held in a field rather than in arguments, so after the fragment is recreated it
     * is null and the button is shown instead of the list.
     */
    public static ProjectsFragment newInstance(List<Project> projects) {
        ProjectsFragment fragment = new ProjectsFragment();
        fragment.list_projects=projects;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement UploadTabListener; if it does not, this cast throws
        // ClassCastException.
        tabListener=(UploadTabListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_profile_projects,container,false);
        RecyclerView recycler=view.findViewById(R.id.recycler_);
        Button btn=view.findViewById(R.id.btn_);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabListener!=null) {
                    tabListener.onClick();
                }
            }
        });
        // A null or empty list shows the button; only a non-empty list goes to the adapter.
        if(list_projects==null || list_projects.size()==0){
            recycler.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }else{
            recycler.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            ProfileProjectAdapter adapter= new ProfileProjectAdapter(list_projects);
            recycler.setAdapter(adapter);
        }
        return view;
    }
    public interface UploadTabListener{
        void onClick();
    }
}
