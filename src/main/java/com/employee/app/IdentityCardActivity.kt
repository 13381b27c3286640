/*
 * Shows an identity card screen: the name, phone number and numeric id come from a server request,
 * and the picture comes from a URL passed in the launching intent. onCreate binds the views and
 * calls getUserData, which reads the saved login object from the SnappyDB store. getUserData then
 * calls fetchIdentityCard, even after a caught SnappydbException. fetchIdentityCard sends the
 * stored user id to getIdentityCard and fills the views only when the reply reports success.
 */
package com.employee.app

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.employee.app.models.login.LoginResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator
import com.snappydb.DBFactory
import com.snappydb.SnappydbException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityCardActivity : AppCompatActivity() {
    var txtName: TextView? = null
    var txtNumber: TextView? = null
    var txt_idval: TextView? = null
    var imageView: ImageView? = null
    var profileImageUrl: String? = null
    private var unbinder: Unbinder? = null
    var login_response: LoginResponse? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_card)

        txtName = findViewById(R.id.txt_val)
        txtNumber = findViewById(R.id.txt_mobval)
        imageView = findViewById(R.id.imageView)
        val img_back = findViewById<ImageView>(R.id.img_back)
        txt_idval = findViewById(R.id.txt_idval)

        // May be null if the extra is absent; it is read only in the image load after a successful
        // response.
        profileImageUrl = getIntent().getStringExtra("user_profile_img");

        img_back.setOnClickListener {
            onBackPressed()
        }
        getUserData()
    }

    private fun getUserData() {
        try {
            // The store is closed on every path once it has been opened.
            val  db = DBFactory.open(this)
            try {
            if (db.exists("loginDetail")) {
                // The stored entry is deserialized as LoginResponse, and its body's uId later
                // identifies the card to request.
                login_response = db.getObject("loginDetail", LoginResponse::class.java)
                if(login_response!= null){
                    Log.e("Leave","login")
                }
            }
            } finally {
                db.close()
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
        fetchIdentityCard()
    }

    private fun fetchIdentityCard() {
        val apiService = ServiceGenerator.getClient().create(
            ApiInterface::class.java
        )
        // Returns without a request if login_response is null, which happens when "loginDetail"
        // was missing or unreadable.
        val login = login_response ?: return
        val call = apiService.getIdentityCard(login.body.getuId())
        call.enqueue(object : Callback<IdentityRes?> {
            // Retrofit delivers this on the main thread, so views can be set directly; a null body
            // is skipped.
            override fun onResponse(call: Call<IdentityRes?>, response: Response<IdentityRes?>) {
                if(response.body()?.success == true) {
                    // The success check above already ruled out a null body, so each !! here
                    // follows from it; first and last names are joined with one space.
                    txtName!!.setText(response.body()!!.data.firstName + " " + response.body()!!.data.lastName);
                    txtNumber!!.setText(response.body()!!.data.phoneNumber)
                    // Concatenating with an empty string makes the Int into text, because passing
                    // an Int to setText would be taken as a string resource id.
                    txt_idval!!.setText("" + response.body()!!.data.numericId)

                    // The profile picture is cropped to a circle, and it loads only together with
                    // the text fields.
                    if (imageView != null) {
                        Glide.with(this@IdentityCardActivity)
                            .load(profileImageUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageView!!)
                    }
                }
            }

            // Network errors are ignored, so the views keep their layout defaults.
            override fun onFailure(call: Call<IdentityRes?>, t: Throwable) {

            }
        })
    }
}
