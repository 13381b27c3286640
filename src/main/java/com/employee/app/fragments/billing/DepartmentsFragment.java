/*
 * Shows a list of departments and forwards the user's choice to the containing activity. The
 * activity must implement DepartmentsListener; setData, called once the view exists, builds an
 * adapter from the first service's departments and passes each click on through that listener.
 */
package com.employee.app.fragments.billing;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;
import com.employee.app.adapter.billing.DepartmentsAdapter;
import com.employee.app.models.billing.SalonHome.Service;

import java.util.List;

public class DepartmentsFragment extends Fragment {
    private RecyclerView recycler_;

    /**
     * Implemented by the host activity; it receives the department name and both indexes exactly
     * as the adapter reports them.
     */
    public interface DepartmentsListener {
        void onClick(String department_name, int department_index, int index);
    }

    private DepartmentsListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement DepartmentsListener.
        listener = (DepartmentsListener) context;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_departments, container, false);

        recycler_ = view.findViewById(R.id.recycler_);
        recycler_.setLayoutManager(new LinearLayoutManager(view.getContext()));

        return view;
    }

    /**
     * Uses recycler_ from onCreateView, so it must be called after the view is created; a null or
     * empty list leaves any current adapter in place.
     */
    public void setData (List<Service> services) {
        if (services != null && services.size() > 0) {
            // Reads the first service, which the size check guarantees exists.
            DepartmentsAdapter adapter = new DepartmentsAdapter(services.get(0).getDepartments());
            adapter.setSubListener(new DepartmentsAdapter.SubListener() {
                @Override
                public void onClick(String department_name, int department_index, int index) {
                    Log.i("departmentinterface", "value: " + department_name + " " + department_index + " " + index);
                    if (listener != null) {
                        listener.onClick(department_name, department_index, index);
                    }
                }
            });
            recycler_.setAdapter(adapter);
        }
    }
}
