/*
 * Shows a list of PunchHistoryModel entries in a RecyclerView, with one inflate_punch_history row
 * per entry. Build it with the two-argument constructor, because both fields are lateinit and the
 * no-argument constructor leaves them unset. Each bind copies mode, address, remark and a
 * reformatted time into the holder's four text views.
 */
package com.employee.app.HomePage.attandance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.employee.app.HomePage.attandance.attandance_utils.UtilityFunction
import com.employee.app.R

class PunchHistoryAdapter() : RecyclerView.Adapter<PunchHistoryAdapter.PunchHistoryHolder>() {
    lateinit var list: ArrayList<PunchHistoryModel>
    lateinit  var  context: Context;
    constructor(context: Context, list: ArrayList<PunchHistoryModel>):this(){
        this.context = context
        this.list = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunchHistoryHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.inflate_punch_history, parent, false)
        return PunchHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: PunchHistoryHolder, position: Int) {
        // Any exception is printed and swallowed, including a null from formatDate reaching the
        // !!. Views set before the failure keep their new text, and the rest keep whatever the
        // recycled holder showed.
        try {
            val model = list[position]
            holder.tvMode.setText(model.mode)
            holder.tvAddress.setText(model.address)
            holder.tvRemarks.setText(model.remark)
            // Turns a 24-hour, year-first time into a day-first, 12-hour one; uppercase makes the
            // am/pm marker read AM or PM.
            holder.tvDateTime.setText(UtilityFunction.formatDate(model.machineTime2,"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy hh:mm a")!!.uppercase())
        } catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    class PunchHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMode = itemView.findViewById<TextView>(R.id.tv_mode)
        var tvAddress = itemView.findViewById<TextView>(R.id.tv_address)
        var tvRemarks = itemView.findViewById<TextView>(R.id.tv_remarks)
        var tvDateTime = itemView.findViewById<TextView>(R.id.tv_date_time)

    }

}
