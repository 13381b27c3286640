/*
 * Loads a list of appointments from the server and shows it in a RecyclerView, with a
 * swipe-refresh spinner while loading. When the list is empty or the call fails, a no-data text
 * replaces the list. onCreateView binds the views and sets a vertical layout, then getUserData
 * reads the stored login from SnappyDB and calls fetchData. fetchData posts a type 4 appointment
 * request with the login's parlor and user ids and fills the list with TomorrowAptAdapter. getDAta
 * is a second loader that requests missed-appointment leads and shows them with MissedAptAdapter.
 */
package com.employee.app.newHomePage.appointments.pending;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.missedAppointment.MissedAppointmentResponse;
import com.employee.app.missedAppointment.MissedAptPost;
import com.employee.app.models.Appointment.Appointment_Post;
import com.employee.app.models.Appointment.Appointment_Response;
import com.employee.app.models.login.LoginResponse;
import com.employee.app.newHomePage.appointments.missed.MissedAptAdapter;
import com.employee.app.newHomePage.appointments.tomorrow.TomorrowAptAdapter;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFragment extends Fragment
{
	@BindView(R.id.rec_tomorrow)
	RecyclerView recyclerView;
	@BindView(R.id.txtView_no_data)
	TextView txtView_no_data;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Keeps the binding returned by ButterKnife so the view fields can be released later.
	 */
	Unbinder unbinder;
	/**
	 * Stays null when no login has been stored.
	 */
	private LoginResponse login_response;
	public PendingFragment()
	{
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_tomorrow, container, false);
		// Binding must happen before the layout manager line below, which reads recyclerView.
		unbinder = ButterKnife.bind(this, view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// Called only after binding because fetchData immediately uses the swipe layout, list and
		// no-data text.
		getUserData();

		return view;
	}

	private void fetchData()
	{
		// Hides both the list and the no-data text while loading, so neither the old list nor an
		// old empty state shows.
		swipeRefreshLayout.setRefreshing(true);
		recyclerView.setVisibility(View.GONE);
		txtView_no_data.setVisibility(View.GONE);

		ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
		Appointment_Post appointment_post = new Appointment_Post();
		appointment_post.setType(4);

		// Without a stored login the request is sent with only its type set.
		if (login_response != null)
		{
			// Only the first parlor id of the login is used.
			appointment_post.setpId(login_response.getBody().getParlorIds().get(0).getParlorid());
			appointment_post.seteId(BeuSalonsSharedPrefrence.getUserId());
		}

		apiInterface.appointmentPost(appointment_post).enqueue(new Callback<Appointment_Response>()
		{
			@Override
			public void onResponse(@NotNull Call<Appointment_Response> call, @NotNull Response<Appointment_Response> response)
			{
				if (response != null && response.isSuccessful())
				{
					if (!response.body().isError())
					{

						// The adapter is set before the size check, and an empty result then swaps
						// the list for the no-data text.
						TomorrowAptAdapter tomorrowAptAdapter = new TomorrowAptAdapter(response.body().getData(), getActivity());
						recyclerView.setAdapter(tomorrowAptAdapter);
						recyclerView.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setRefreshing(false);
						txtView_no_data.setVisibility(View.GONE);

						if (response.body().getData().size() == 0)
						{
							txtView_no_data.setVisibility(View.VISIBLE);
							recyclerView.setVisibility(View.GONE);
						}

					}
					else
					{
						swipeRefreshLayout.setRefreshing(false);
						if (response.body().isError())
						{
							txtView_no_data.setVisibility(View.VISIBLE);
							recyclerView.setVisibility(View.GONE);
						}
					}

				}
				else
				{
					// An unsuccessful HTTP response is shown the same way as an empty list.
					swipeRefreshLayout.setRefreshing(false);
					txtView_no_data.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}

			}

			@Override
			public void onFailure(@NotNull Call<Appointment_Response> call, Throwable t)
			{
				// A failure is logged, the spinner stops and the no-data text shows in place of
				// the list.
				Log.e("failure", "fail" + t.getMessage() + "funny  bc " + t.getStackTrace());
				swipeRefreshLayout.setRefreshing(false);
				txtView_no_data.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Requests page 1 of lead type 2 for the logged-in user's uId; it reads login_response
	 * directly, so it needs a stored login.
	 */
	private void getDAta()
	{
		swipeRefreshLayout.setRefreshing(true);
		MissedAptPost missedAptPost = new MissedAptPost();
		missedAptPost.setEmployeeId(login_response.getBody().getuId());
		missedAptPost.setPage(1);
		missedAptPost.setLeadType(2);
		ApiInterface apiInterface = ServiceGenerator.getClient().create(ApiInterface.class);
		apiInterface.getMissedApt(missedAptPost).enqueue(new Callback<MissedAppointmentResponse>()
		{
			@Override
			public void onResponse(@NotNull Call<MissedAppointmentResponse> call, @NotNull Response<MissedAppointmentResponse> response)
			{
				// Views change only when the body reports success; otherwise nothing here stops
				// the spinner.
				if (response.body().isSuccess())
				{
					swipeRefreshLayout.setRefreshing(false);
					Log.e("succ", "succ" + response.body().getData().size());
					MissedAptAdapter missedAptAdapter = new MissedAptAdapter(response.body().getData(), getActivity());
					recyclerView.setAdapter(missedAptAdapter);
					recyclerView.setVisibility(View.VISIBLE);
					// Stopping the spinner a second time has no further effect.
					swipeRefreshLayout.setRefreshing(false);
					txtView_no_data.setVisibility(View.GONE);

					if (response.body().getData().size() == 0)
					{
						txtView_no_data.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.GONE);
					}


				}
			}

			@Override
			public void onFailure(@NotNull Call<MissedAppointmentResponse> call, @NotNull Throwable t)
			{
				// A failure is only logged; the spinner and visibility are left as they were.
				Log.e("Error", t.getLocalizedMessage());
			}
		});
	}


	/**
	 * Reads the login once from local storage and then starts the load.
	 */
	private void getUserData()
	{

		DB snappydb = null;
		try
		{
			// Opens the default SnappyDB database for this activity; the stored object is read
			// only if the key exists.
			snappydb = DBFactory.open(getActivity());
			if (snappydb.exists("loginDetail"))
			{
				login_response
						= snappydb.getObject("loginDetail", LoginResponse.class);
			}
		}
		catch (SnappydbException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The database is closed in finally so it is released even when reading the login
			// throws.
			if (snappydb != null)
			{
				try
				{
					snappydb.close();
				}
				catch (SnappydbException e)
				{
					e.printStackTrace();
				}
			}
		}

		// Runs whether or not the login was found or read.
		fetchData();
	}



}
