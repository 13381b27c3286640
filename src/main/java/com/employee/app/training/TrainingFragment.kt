/*
 * Shows the chapters of one training entry as a single-column list. The entry index comes from the
 * "someInt" argument that addfrag stores. The view loads the stored login, fetches the training
 * home data for that employee, and hands data[index].chapters to a StoyAdapter. A tap on a locked
 * chapter shows a toast, while other chapters open ActivityTrainingSubchapter with the chapter's
 * id, title and percent. That click handling depends on trainingResponse being set by a successful
 * fetch, and the fetch subscription is disposed in onDestroyView.
 */
package com.employee.app.training

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.employee.app.R
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.TrainingResponse
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import com.employee.app.training.training_subchapter.ActivityTrainingSubchapter
import android.content.Intent

class TrainingFragment : Fragment() {
    var login_response: LoginResponse?= null

    private var v: View? = null

    private var recyclerView: RecyclerView? = null
    private var mAdapter: StoyAdapter? = null
    private var progressbar: ProgressBar? = null
    private var pDialog: ProgressDialog? = null
    private var disposable: Disposable? = null
    /**
     * Index into response.data picked by addfrag; it is 0 when the key is absent, and bundle!!
     * throws if the fragment has no arguments at all.
     */
    var vall = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.fragment_sport, container, false)
        val bundle = arguments
        vall = bundle!!.getInt("someInt", 0)
        recyclerView = v!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        progressbar = v!!.findViewById<View>(R.id.progressbar) as ProgressBar
        // A span count of 1 lays the grid out as a single column.
        val mLayoutManager = GridLayoutManager(context, 1)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        // Loads the stored login first, because setLeave reads the employee id from
        // login_response.
        getUserData()

        setLeave()
        return v
    }

    /**
     * Disposing here stops a late result from touching views that are gone; onCreateView fetches
     * again when the view is rebuilt.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = activity!!.applicationContext
        recyclerView!!.addOnItemTouchListener(RecyclerTouchListener(context, recyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                // The tapped position indexes the chapters of entry vall; only an isLocked value
                // of true blocks the chapter, so false or null lets it open.
                if (trainingResponse!!.data[vall].chapters[position].isLocked == true) {
                    showToast("complete previous tutorials")
                } else {
                    // Opens the chapter screen after a short delay
                    val thread: Thread = object : Thread() {
                        override fun run() {
                            try {
                                // Sleeps 50 ms on this background thread, not the UI thread; the
                                // start code sits in finally so it runs even if the sleep is
                                // interrupted.
                                sleep(50)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            } finally {
                                val context: Context = activity!!.applicationContext
                                val intent = Intent(context, ActivityTrainingSubchapter::class.java)
                                val bundle = Bundle()
                                intent.putExtra("chapterId", trainingResponse!!.data[vall].chapters[position].chapterId)
                                intent.putExtra("chapterTitle", trainingResponse!!.data[vall].chapters[position].title)
                                // completedPercentage is converted with toInt so the extra is sent
                                // as an Int.
                                intent.putExtra("percent", trainingResponse!!.data[vall].chapters[position].completedPercentage.toInt())
                                startActivity(intent)
                            }
                            super.run()
                        }
                    }
                    thread.start()
                }
            }

            override fun onLongClick(view: View, position: Int) {}
        }))
    }

    companion object {
        @JvmStatic
        fun addfrag(`val`: Int): TrainingFragment {
            val fragment = TrainingFragment()
            val args = Bundle()
            args.putInt("someInt", `val`)
            fragment.arguments = args
            return fragment
        }
    }
    private fun getUserData() {
        try {
            // The database is closed in finally, and a SnappydbException is only printed, leaving
            // login_response unset.
            val db = DBFactory.open(activity!!.applicationContext)!!
            try {
                if (db.exists("loginDetail")) {
                    login_response = db.getObject("loginDetail", LoginResponse::class.java)
                    if (login_response != null) {
                        Log.e("Leave", "login")
                    }
                }
            } finally {
                db.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }

    }

    private fun onFail(t: Throwable) {
        progressbar!!.visibility = View.GONE
        showToast(t.message.toString())
    }

    /**
     * Read by the click handler to find the tapped chapter; set only when a response reports
     * success.
     */
    var trainingResponse :TrainingResponse?=null

    private fun onResponse(response: TrainingResponse) {
        progressbar!!.visibility = View.GONE
        if (response.success === true) {
            if (response != null) {
                // data[vall] throws IndexOutOfBoundsException when vall is not below data.size.
                val adapter = StoyAdapter(activity, response.data[vall]
                                .chapters)
                adapter.notifyDataSetChanged()
                // Stored before the adapter is attached, so any tap that reaches the list already
                // finds the response.
                trainingResponse = response
                recyclerView!!.adapter = adapter
            }
        } else {
            showToast(response.message)
        }
    }

    fun showToast(msg: String) {
        // Uses the application context from the activity; activity!! throws if the fragment is
        // detached.
        Toast.makeText(activity!!.applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

    fun setLeave(){
        // Needs a stored login. If getUserData found none, nothing is fetched.
        val employee_id = login_response?.body?.getuId() ?: return
        // The spinner is shown only once an employee id exists, and it is hidden again in
        // onResponse or onFail.
        progressbar!!.visibility = View.VISIBLE
        val apiService = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        val url = ServiceGenerator.BASE_URL + "employeeApp/trainingHome?employeeId=" + employee_id
        // Same IO-to-main-thread pipeline as the activity, and the subscription is kept for
        // disposal in onDestroyView.
        disposable = apiService!!.getTraingChapters(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response -> onResponse(response)
        },  { t -> onFail(t) }
        )    }
}
