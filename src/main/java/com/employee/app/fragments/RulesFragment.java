/*
 * Shows the contest rules for the logged-in user's first parlor, fetched from the draw-rules
 * endpoint and rendered as HTML. onCreateView finds the views, loads the saved login from SnappyDB
 * and starts the request only when a login was found. Rule 1 always fills the first text view,
 * while rules 3, 2 and 4 each fill a section that is hidden when that rule's text is empty. The
 * spinner gives way to the content only on a successful HTTP reply that carries data.
 */
package com.employee.app.fragments;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.employee.app.R;
import com.employee.app.models.LuckyDrawNew.Rules_response;
import com.employee.app.models.LuckyDrawNew.Salon_draw_post;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// class for showing rules of the contest
public class RulesFragment extends Fragment {
    private View loading_;
    private LinearLayout linear_;
    TextView txtViewRules,txtViewRules1,txtViewRules2,txtView_rules4;
    LinearLayout ll_how_to_win,ll_on_achieving,ll_rule4;
    /**
     * Null until getUserData finds the loginDetail key; fetchData reads it without a check, so it
     * must run only after a non-null result.
     */
    LoginResponse login_response;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.rules_fragments,container,false);
        txtViewRules=view.findViewById(R.id.txtView_rules);
        ll_how_to_win=view.findViewById(R.id.ll_how_to_win);
        ll_on_achieving=view.findViewById(R.id.ll_on_achieving);
        ll_rule4=view.findViewById(R.id.ll_rule4);
        txtViewRules1=view.findViewById(R.id.txtView_rules1);
        txtViewRules2=view.findViewById(R.id.txtView_rules2);
        txtView_rules4=view.findViewById(R.id.txtView_rules4);
        loading_=view.findViewById(R.id.loading_);
        linear_=view.findViewById(R.id.linear_);

        getUserData();
        if (login_response != null) {
            fetchData();
        }
        return view;
    }
    /**
     * The finally block closes the database whether the key exists, is missing or fails to read;
     * errors from opening, reading or closing are only printed.
     */
    private void getUserData(){
        DB dB = null;
        try {
            // If loginDetail is absent, login_response stays null and fetchData is skipped.
            dB = DBFactory.open(getActivity());
            if (dB.exists("loginDetail")) {
                login_response = dB.getObject("loginDetail", LoginResponse.class);
            }
        } catch (SnappydbException ee) {
            ee.printStackTrace();
        } finally {
            if (dB != null) {
                try {
                    dB.close();
                } catch (SnappydbException ee) {
                    ee.printStackTrace();
                }
            }
        }

    }
        private void fetchData(){
            loading_.setVisibility(View.VISIBLE);
            linear_.setVisibility(View.GONE);
            ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
            Salon_draw_post salon_draw_post=new Salon_draw_post();
            salon_draw_post.setParlorId(String.valueOf(login_response.getBody().getuType()));
            // The rules are requested by the first saved parlor id, so the login must hold at
            // least one parlor.
            Call<Rules_response>  userCall = apiInterface.getDrawRules(login_response.getBody().getParlorIds().get(0).getParlorid());
            userCall.enqueue(new Callback<Rules_response>() {
                @Override
                public void onResponse(Call<Rules_response> call, Response<Rules_response> response) {
                    // When the HTTP call fails or data is null, the spinner stays up and the
                    // content stays hidden.
                    if (response.isSuccessful()&&response.body().getData()!=null) {
                        loading_.setVisibility(View.GONE);
                        linear_.setVisibility(View.VISIBLE);
                        // With success false the content is shown, but its text views keep
                        // whatever text the layout gave them.
                        if(response.body().getSuccess()) {
                            txtViewRules.setText(Html.fromHtml(response.body().getData().getRule1()));
                            // Rule 3 fills the how-to-win section and rule 2 the on-achieving
                            // section, so rule numbers do not follow section order.
                            if(response.body().getData().getRule3().length()>0){
                                ll_how_to_win.setVisibility(View.VISIBLE);
                                txtViewRules1.setText(Html.fromHtml(response.body().getData().getRule3()));
                            }else{
                                ll_how_to_win.setVisibility(View.GONE);
                            }

                            if(response.body().getData().getRule2().length()>0){
                                ll_on_achieving.setVisibility(View.VISIBLE);
                                txtViewRules2.setText(Html.fromHtml(response.body().getData().getRule2()));
                            }else{
                                ll_on_achieving.setVisibility(View.GONE);
                            }
                            if(response.body().getData().getRule4().length()>0) {
                                ll_rule4.setVisibility(View.VISIBLE);
                                txtView_rules4.setText(Html.fromHtml(response.body().getData().getRule4()));
                            }else{
                                ll_rule4.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<Rules_response>call, Throwable t) {
                    // A failed call is only logged, and the spinner keeps showing.
                    Log.e("failure", "fail"+t.getMessage()+"funny  bc " +t.getStackTrace());
                }
            });
    }

}
