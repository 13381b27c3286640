/*
 * Sends a chapter's video seek position to the server as a queued background job. enqueueWork
 * schedules this service under JOB_ID, and onHandleWork reads the chapter ID and seek seconds from
 * the Intent extras and passes them to setLeave, which posts them as a SeektimePost through the
 * Retrofit ApiInterface.
 */
package com.employee.app.training.training_subchapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast

import androidx.core.app.JobIntentService

import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.employee.app.training.models.SeektimePost
import com.employee.app.training.models.SubchapterResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyJobIntentService : JobIntentService() {
    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so
     * showToast can reach that thread from the worker thread running onHandleWork.
     */
    val mHandler = Handler()


    override fun onCreate() {
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        val maxCountValue = intent.getIntExtra("maxCountValue", -1)
        val chapterId = intent.getStringExtra("chapterId")
        val seekInSeconds = intent.getStringExtra("seekInSeconds")
        // A missing chapterId or seekInSeconds extra makes the !! throw a NullPointerException.
        setLeave(chapterId!!, seekInSeconds!!)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showToast(text: CharSequence) {
        mHandler.post { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
    }

    fun setLeave(chapterId: String, seekInSeconds: String) {
        val retrofit = ServiceGenerator.getClient()
        val ai = retrofit!!.create(ApiInterface::class.java)
        val seekTimePost = SeektimePost()
        seekTimePost?.setchapterId(chapterId)
        seekTimePost?.setseekInSeconds(seekInSeconds)
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // after setLeave has already returned.
        ai.setVideoseektime(seekTimePost)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onResponse(response) }, { throwable -> onFail(throwable)})
    }
    private fun onFail(throwable: Throwable) {
    }
    private fun onResponse(response: SubchapterResponse) {
    }

    companion object {

        /**
         * Unique job ID for this service.
         */
        private const val JOB_ID = 2

        private const val TAG = "MyJobIntentService"


        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, MyJobIntentService::class.java, JOB_ID, intent)
        }
    }
}
