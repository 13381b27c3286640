/*
 * Wallet tab "Penalties" of WalletActivity: lists the penalty entries of the ledger
 * (WalletActivity's penalityList); tapping an amount opens WalletDescDialog through WalletAdapter.
 */
package com.employee.app.Wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.R;

import java.util.ArrayList;

public class WalletPenalitiesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rec_wallet);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // WalletActivity fills its lists before it sets the pager adapter, and sets a new adapter
        // on every reload, so this view is rebuilt from the current list; a tab restored before
        // the first load shows an empty list.
        WalletActivity activity = (WalletActivity) getActivity();
        ArrayList<HistoryData> list = activity.penalityList != null ? activity.penalityList : new ArrayList<HistoryData>();
        recyclerView.setAdapter(new WalletAdapter(activity, list));
        return view;
    }
}
