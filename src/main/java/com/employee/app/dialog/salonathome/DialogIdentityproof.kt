/*
 * Onboarding step "identity proof" (opened from DialogOnboard): the employee's Aadhaar number and
 * a photo of the Aadhaar card. The photo is picked on the phone and uploaded to the app's S3
 * storage (ImageUploader, documents bucket); number and photo address are then saved with
 * setProfile, and DialogOnboard ticks the step once the profile carries an aadhaarPic.
 */
package com.employee.app.dialog.salonathome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.bumptech.glide.Glide
import com.employee.app.R
import com.employee.app.helper.ImageUploader
import com.employee.app.models.MyProfile.MyProfilePost
import com.employee.app.models.MyProfile.MyProfileResponse
import com.employee.app.models.SuccessModel
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.google.android.material.textfield.TextInputEditText
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import java.io.File
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogIdentityproof : AppCompatActivity() {
    lateinit var edt_aadhaar_no: TextInputEditText
    lateinit var img_aadhaar: ImageView
    lateinit var txt_upload_aadhaar: TextView
    var rl_proceed: RelativeLayout? = null
    var progressBar: ProgressBar? = null
    var login_response: LoginResponse? = null
    /**
     * Address of the card photo: the one saved in the profile, or the one just uploaded. Null
     * while there is none.
     */
    var aadhaarPic: String? = null

    companion object {
        const val REQUEST_PICK_AADHAAR = 501
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_identityproof)
        edt_aadhaar_no = findViewById(R.id.edt_aadhaar_no)
        img_aadhaar = findViewById(R.id.img_aadhaar)
        txt_upload_aadhaar = findViewById(R.id.txt_upload_aadhaar)
        rl_proceed = findViewById(R.id.rl_identityproof)
        progressBar = findViewById(R.id.progressBar_identity)
        findViewById<ImageView>(R.id.close_activity).setOnClickListener { finish() }
        txt_upload_aadhaar.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_PICK_AADHAAR)
        }
        rl_proceed!!.setOnClickListener {
            if (edt_aadhaar_no.text.toString().trim().isEmpty()) {
                showToast(getString(R.string.u3_aadhaar_no_empty))
            } else if (aadhaarPic == null) {
                showToast(getString(R.string.u3_aadhaar_pic_empty))
            } else {
                setIdentity()
            }
        }
        getUserData()
    }

    /**
     * Reads the stored login, then fills the form from the saved profile.
     */
    private fun getUserData() {
        try {
            val db = DBFactory.open(this)
            if (db.exists("loginDetail")) {
                login_response = db.getObject("loginDetail", LoginResponse::class.java)
            }
            db.close()
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
        fetchProfile()
    }

    private fun fetchProfile() {
        val service = ServiceGenerator.getClient().create(ApiInterface::class.java)
        service.getProfile(login_response!!.body.uId).enqueue(object : Callback<MyProfileResponse> {
            override fun onResponse(call: Call<MyProfileResponse>, response: Response<MyProfileResponse>) {
                val model = response.body()
                if (model != null && model.isSuccess) {
                    if (model.data.aadhaarNo != null) {
                        edt_aadhaar_no.setText(model.data.aadhaarNo)
                    }
                    if (model.data.aadhaarPic != null && model.data.aadhaarPic.isNotEmpty()) {
                        aadhaarPic = model.data.aadhaarPic
                        Glide.with(this@DialogIdentityproof).load(aadhaarPic).into(img_aadhaar)
                    }
                }
            }

            override fun onFailure(call: Call<MyProfileResponse>, t: Throwable) {
                showToast("" + t.message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_AADHAAR && resultCode == RESULT_OK && data?.data != null) {
            uploadPhoto(data.data!!)
        }
    }

    /**
     * Uploads the picked image into the documents bucket; the address is kept only once the upload
     * has completed, so an unfinished upload is never saved in the profile.
     */
    private fun uploadPhoto(uri: Uri) {
        val file: File
        try {
            file = ImageUploader.copyToCache(this, uri)
        } catch (e: IOException) {
            showToast(getString(R.string.u3_upload_failed))
            return
        }
        progressBar!!.visibility = View.VISIBLE
        // The upload task reads the network state through this handler and fails when it has not
        // been created (the SDK's TransferService would create it; the app does not start it).
        TransferNetworkLossHandler.getInstance(applicationContext)
        ImageUploader.upload(applicationContext, ImageUploader.DOCUMENTS_BUCKET, file, object : ImageUploader.Listener {
            override fun onUploaded(url: String) {
                progressBar!!.visibility = View.GONE
                aadhaarPic = url
                // The upload may end after the screen was closed; Glide refuses a destroyed one.
                if (!isDestroyed) {
                    Glide.with(this@DialogIdentityproof).load(file).into(img_aadhaar)
                }
            }

            override fun onFailed() {
                progressBar!!.visibility = View.GONE
                showToast(getString(R.string.u3_upload_failed))
            }
        })
    }

    private fun setIdentity() {
        progressBar!!.visibility = View.VISIBLE
        val service = ServiceGenerator.getClient().create(ApiInterface::class.java)
        val post = MyProfilePost()
        post.employeeId = login_response!!.body.uId
        post.aadhaarNo = edt_aadhaar_no.text.toString().trim()
        post.aadhaarPic = aadhaarPic
        service.setProfile(post).enqueue(object : Callback<SuccessModel> {
            override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
                progressBar!!.visibility = View.GONE
                if (response.body() != null && response.body()!!.isSuccess) {
                    showToast("Updated Successfully")
                    finish()
                } else {
                    showToast("" + response.body()?.message)
                }
            }

            override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
                progressBar!!.visibility = View.GONE
                showToast("" + t.message)
            }
        })
    }

    fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
