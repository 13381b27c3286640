/*
 * Shows one training chapter's subchapters in a single-column list, under the chapter title and a
 * completion bar that come from the intent extras. onCreate loads the stored login from SnappyDB,
 * then setLeave fetches the subchapters; onResponse installs a new adapter and keeps the response
 * so row taps can read videoUrl, topicId and the resume position. When a sticky VideowtchEvent
 * arrives, its time is queued to MyJobIntentService and posted to the server, and a successful
 * post reloads the list. The EventBus subscription exists only between onStart and onStop.
 */
package com.employee.app.training.training_subchapter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.employee.app.Events.VideowtchEvent
import com.employee.app.R
import com.employee.app.models.GenericResponse
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.ClickListener
import com.employee.app.training.RecyclerTouchListener
import com.employee.app.training.models.SubchapterResponse
import com.employee.app.training.saveplayedTimePost
import com.employee.app.training.videoplay.Video
import com.snappydb.DB
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTrainingSubchapter : AppCompatActivity() {

    var img_back: Button? = null
    var linear_complete: LinearLayout? = null
    var linear_incomplete: FrameLayout? = null
    var chapterId: String? = ""
    var chapterTitle: String? = ""
    /**
     * Completion percentage from the extras; only exactly 100 shows the completed panel, so 99
     * still shows the incomplete one.
     */
    var percent= 0
    private var recyclerView: RecyclerView? = null
    var progressbar: ProgressBar? = null
     var  login_response: LoginResponse?=null
    /**
     * Set only by onResponse after a successful reply; the click handler reads rows from it by
     * adapter position.
     */
    var subchapterResponse: SubchapterResponse? = null
    var txt_heading: TextView? = null
    var txt_heading1: TextView? = null
    var txt_percentage: TextView? = null
    var progress_percent: ProgressBar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_training_subchapter)
        // The extras bundle must exist, but a missing key falls back to "" or 0.
        chapterId=intent.extras!!.getString("chapterId","")
        chapterTitle=intent.extras!!.getString("chapterTitle","")
        percent=intent.extras!!.getInt("percent",0)

        img_back=findViewById(R.id.back_button)
        linear_complete=findViewById(R.id.linear_complete)
        linear_incomplete=findViewById(R.id.linear_incomplete)
        txt_heading=findViewById(R.id.txt_heading)
        txt_heading1=findViewById(R.id.txt_heading1)
        txt_percentage=findViewById(R.id.txt_percentage)
        progress_percent=findViewById(R.id.progress_percent)
        progressbar=findViewById(R.id.progressbar)
        txt_heading!!.text=chapterTitle
        txt_heading1!!.text=chapterTitle

        if (percent==100){
            linear_complete!!.setVisibility(View.VISIBLE)
            linear_incomplete!!.setVisibility(View.GONE)
        }
        else {
            linear_complete!!.setVisibility(View.GONE)
            linear_incomplete!!.setVisibility(View.VISIBLE)
        }
        txt_percentage!!.text="$percent%"
        progress_percent!!.progress=percent

        img_back!!.setOnClickListener {
            onBackPressed()
        }

        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        val mLayoutManager = GridLayoutManager(this, 1)
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView!!.setItemAnimator(DefaultItemAnimator())
        // getUserData has to run first, because setLeave returns early without a loaded login.
        getUserData()
        setLeave()
        recyclerView!!.addOnItemTouchListener(RecyclerTouchListener(this, recyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                // A locked row only shows a toast, and no video is opened.
                if(subchapterResponse!!.data.subchapters.get(position).isLocked)
                showToast("complete previous tutorials")
                else object : Thread(){
                    override fun run() {
                        try {
                            sleep(50)
                        }catch (e: InterruptedException){
                            e.printStackTrace()
                        }
                        finally {
                            val intent= Intent(this@ActivityTrainingSubchapter,Video::class.java)
                            intent.putExtra("url",subchapterResponse!!.data.subchapters.get(position).videoUrl)
                            intent.putExtra("chpId",subchapterResponse!!.data.subchapters.get(position).topicId)
                            // A row more than 98 percent complete replays from 0; for example, 99
                            // gives seekTo 0, while 98 passes the stored seekTo.
                            if (subchapterResponse!!.data.subchapters.get(position).completedPercentage > 98) {
                                intent.putExtra("seekTo",0)
                                startActivity(intent)
                            }
                            else{
                                intent.putExtra("seekTo",subchapterResponse!!.data.subchapters.get(position).seekTo)
                                startActivity(intent)
                            }
                        }
                        super.run()
                    }
                }.start()
            }

            override fun onLongClick(view: View, position: Int) {

            }
        }))

    }

    /**
     * Being sticky, an event posted while this screen is stopped, such as during playback in
     * Video, is delivered when onStart registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessage(event: VideowtchEvent) {
        // An event with a null chapterId is ignored and stays sticky. Otherwise it is removed so
        // that the next onStart does not handle it again.
        if (event.chapterId != null) {
            onStartJobIntentService(event.chapterId, event.seekInSeconds)
            EventBus.getDefault().removeStickyEvent(event)
            submitPlayTime(event.chapterId, event.seekInSeconds)
        }

    }


    /**
     * Needs login_response to be loaded, because the employee id is read from it with !!.
     */
    private fun submitPlayTime(chId: String, time: String) {
        val ai: ApiInterface = ServiceGenerator.getClient().create(
            ApiInterface::class.java
        )
        val post = saveplayedTimePost()

        post.employeeId = login_response!!.getBody().getuId()
        post.topicId = chId
        post.seekInSeconds = time
        ai.submitPlayTime(post).enqueue(object : Callback<GenericResponse?> {
            override fun onResponse(
                call: Call<GenericResponse?>,
                response: Response<GenericResponse?>
            ) {

                // Only a successful body reloads the list; an unsuccessful body, a null body
                // or a network failure leaves the list as it was, and
                // onFailure is silent.
                if (response.body()?.isSuccess == true)
                {
                    showToast(response.body()!!.data)
                    setLeave()
                }

            }

            override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {

            }
        })
    }

    /**
     * Passes the topic id and seek time to the background job under the keys it reads.
     */
    fun onStartJobIntentService(chpId:String,seekInSeconds:String) {
        val intent = Intent(this, MyJobIntentService::class.java)
        intent.putExtra("maxCountValue", 1000)
        intent.putExtra("chapterId", chpId)
        intent.putExtra("seekInSeconds", seekInSeconds)

        MyJobIntentService.enqueueWork(applicationContext, intent)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the subscriber count balanced across
        // the visible lifetime.
        EventBus.getDefault().register(this)
    }



    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Reads the cached LoginResponse under "loginDetail"; if the key is missing or reading fails,
     * login_response stays null.
     */
    private fun getUserData() {
        var snappyDB: DB? = null
        try {
            // The DB is closed in finally, whether or not loginDetail exists.
            snappyDB = DBFactory.open(this)
            if (snappyDB!!.exists("loginDetail")) {
                login_response = snappyDB!!.getObject("loginDetail", LoginResponse::class.java)
                if (login_response != null) {
                    Log.e("Leave", "login")
                }
            }
        } catch (e: SnappydbException) {
                 e.printStackTrace()
        } finally {
            try {
                snappyDB?.close()
            } catch (e: SnappydbException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Loads the subchapters for the current chapterId. With no login or no uId it returns before
     * showing the progress bar, and the list stays empty.
     */
    fun setLeave() {
        var employeeId: String
        employeeId = login_response?.getBody()?.getuId() ?: return
        progressbar!!.visibility=View.VISIBLE
        val ai: ApiInterface? = ServiceGenerator.getClient()?.create(
            ApiInterface::class.java
        )
        // The whole URL is built here and passed to the API method, which joins BASE_URL, the
        // endpoint path and the query values.
        val URL =
            ServiceGenerator.BASE_URL + "employeeApp/trainingSubchaptersById" +
                    "?employeeId=" + employeeId+"&&chapterId="+chapterId
        ai!!.getTraingSubChapters(URL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> this.onResponse(response) }, { throwable ->
                this.onFail(
                    throwable
                )
            })
    }

    /**
     * Calls updateVideoWatchedMin through the same getTraingSubChapters method, so its reply goes
     * through onResponse as a SubchapterResponse and can replace the list. Unlike the other
     * setLeave, it does not show the progress bar first.
     */
    fun setLeave(chapterId: String, seekInSeconds: String) {
        val ai: ApiInterface? = ServiceGenerator.getClient()?.create(
            ApiInterface::class.java
        )

        val URL =ServiceGenerator.BASE_URL + "employeeApp/updateVideoWatchedMin?chapterId="+chapterId +"&&seekInSeconds="+ seekInSeconds

        ai!!.getTraingSubChapters(URL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> this.onResponse(response) }, { throwable ->
                this.onFail(
                    throwable
                )
            })
    }

    /**
     * Hides the progress bar and shows the throwable's message, which reads "null" when the
     * message is absent.
     */
    private fun onFail(t: Throwable) {
        progressbar!!.visibility = View.GONE
        showToast("${t.message}")
    }

    /**
     * On success the stored response and the adapter are both replaced with new ones. On failure
     * the old list and subchapterResponse stay, and the server message is shown.
     */
    private fun onResponse(response: SubchapterResponse) {
        progressbar!!.visibility = View.GONE
        if (response.success) {
            if (response != null) {
                subchapterResponse = response
                val adapter = SubchapterAdapter(this, response.data.subchapters)
                adapter.notifyDataSetChanged()
                recyclerView!!.setAdapter(adapter)
            }
        } else {
            showToast(response.message)
        }
    }


    /**
     * The leading "" turns a null msg from a platform-typed caller into the text "null" before
     * Toast.makeText.
     */
    fun showToast(msg: String) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show()
    }


}
