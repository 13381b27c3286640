/*
 * Shows a list of appointments as tappable cards. Each row shows the client name, time, type,
 * status and a comma-joined list of service names. The type's colour and icon are chosen from the
 * type string, and the status and time turn orange when the status reads Pending. Rows are created
 * once per holder and rebound as the list scrolls, so each bind sets every styled view again,
 * falling back to colours and an icon the holder captured from the layout when it was created.
 * Tapping a card opens MissedAppointmentDetail for that appointment.
 */
package com.employee.app.newHomePage.appointments.pending;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.employee.app.MissedAppointmentDetail;
import com.employee.app.R;
import com.employee.app.models.Appointment.AppointmentData;

import java.util.ArrayList;

public class PendingAptAdapter extends RecyclerView.Adapter<PendingAptAdapter.MyViewHolder>
{
	/**
	 * The caller's list is stored as given, so its size at any moment is what getItemCount
	 * reports.
	 */
	ArrayList<AppointmentData> todayAppointments;
	private Context context;

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todays_apt, parent, false);
		return new MyViewHolder(view);
	}

	public PendingAptAdapter(ArrayList<AppointmentData> feedList, Context context)
	{
		this.todayAppointments = feedList;
		this.context = context;
	}


	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position)
	{
		holder.txt_name.setText(todayAppointments.get(position).getClientName());
		holder.txt_time.setText(todayAppointments.get(position).getTime());

		// Type matching ignores case, and a null type skips all three branches to the defaults;
		// the null checks keep equalsIgnoreCase from being called on null.
		if (todayAppointments.get(position).getAppointmentType()!=null &&todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("star"))
		{
			holder.txt_type.setTextColor(Color.parseColor("#FEB52B"));
			holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_start_apt));
		}
		else if (todayAppointments.get(position).getAppointmentType()!=null && todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("exclusive"))
		{
			holder.txt_type.setTextColor(Color.parseColor("#1F0A72"));
			holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_diamond));
		}
		else if (todayAppointments.get(position).getAppointmentType()!=null &&todayAppointments.get(position).getAppointmentType().equalsIgnoreCase("basic"))
		{
			holder.txt_type.setTextColor(Color.parseColor("#3FAAC9"));
			holder.img_today.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic_reminder));
		}
		else
		{
			// This reset is needed because holders are reused: a holder last bound to a star row
			// would otherwise keep its orange text and star icon on a basic-less or unknown-type
			// row.
			holder.txt_type.setTextColor(holder.defaultTypeColors);
			holder.img_today.setImageDrawable(holder.defaultIcon);
		}

		// For example, a status of PENDING or pending also matches, colouring both the status and
		// the time.
		if (todayAppointments.get(position).getStatusText()!=null && todayAppointments.get(position).getStatusText().equalsIgnoreCase("Pending"))
		{
			holder.txt_apt_status.setTextColor(Color.parseColor("#FEB52B"));
			holder.txt_time.setTextColor(Color.parseColor("#FEB52B"));
		}
		else
		{
			// Restores the layout's own colours so a recycled Pending row does not leave its
			// orange on other rows.
			holder.txt_apt_status.setTextColor(holder.defaultStatusColors);
			holder.txt_time.setTextColor(holder.defaultTimeColors);
		}

		holder.txt_type.setText(todayAppointments.get(position).getAppointmentType());
		holder.txt_apt_status.setText(todayAppointments.get(position).getStatusText());
		// For services named Cut and Colour this builds "Cut,Colour," with a trailing comma; an
		// empty service list leaves an empty string. The result goes into the address view.
		String sn = "";
		for (int i = 0; i < todayAppointments.get(position).getServices().size(); i++)
		{
			sn += todayAppointments.get(position).getServices().get(i).getName() + ",";
		}

		holder.txt_address.setText(sn);
		// The listener is replaced on every bind and captures this bind's position, so a tap opens
		// the appointment at that index in the list.
		holder.card_apt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				Intent intent = new Intent(context, MissedAppointmentDetail.class);
				// The detail screen receives the id under the key "Appmnt_id".
				intent.putExtra("Appmnt_id", todayAppointments.get(position).getAppointmentId());
				context.startActivity(intent);
			}
		});



	}


	@Override
	public int getItemCount()
	{
		return todayAppointments.size();
	}



	/**
	 * Holds the row's views plus their original colours and icon, which the adapter restores for
	 * rows with no special type or status.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.txt_name)
		TextView txt_name;
		@BindView(R.id.txt_address)
		TextView txt_address;
		@BindView(R.id.txt_time)
		TextView txt_time;
		@BindView(R.id.txt_type)
		TextView txt_type;
		@BindView(R.id.txt_apt_status)
		TextView txt_apt_status;
		@BindView(R.id.txt_request_time)
		TextView txt_request_time;
		@BindView(R.id.img_today)
		ImageView img_today;
		@BindView(R.id.card_apt)
		CardView card_apt;
		ColorStateList defaultTypeColors;
		ColorStateList defaultStatusColors;
		ColorStateList defaultTimeColors;
		Drawable defaultIcon;

		public MyViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
			// Captured right after binding and before any bind has restyled the views, so these
			// are the colours and drawable defined in the row layout.
			defaultTypeColors = txt_type.getTextColors();
			defaultStatusColors = txt_apt_status.getTextColors();
			defaultTimeColors = txt_time.getTextColors();
			defaultIcon = img_today.getDrawable();


		}
	}
}
