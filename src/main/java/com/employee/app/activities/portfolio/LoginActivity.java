/*
 * Runs the sign-in screen: an image carousel, Google and Facebook sign-in buttons, and a way to
 * enter the app without logging in. Either provider yields a token that goes to fetchData with a
 * type code, 1 for Facebook and 2 for Google, and fetchData posts it to the portfolio API. The
 * reply decides the next screen: phone entry, OTP verification, or the home screen after the
 * profile is stored in shared preferences and SnappyDB. Both providers report back through
 * onActivityResult, which must keep passing results to the Facebook CallbackManager for the
 * Facebook callback to run.
 */
package com.employee.app.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.employee.app.HomeActivity;
import com.employee.app.R;
import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.models.portfolioLogin.LoginPost;
import com.employee.app.models.portfolioLogin.LoginResponse;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private Button btn_facebook;
    private GoogleApiClient mGoogleApiClient;
    private Button signInButton;
    /**
     * Request code for the Google sign-in intent; onActivityResult only handles a Google result
     * when the code matches this value.
     */
    private static final int GOOGLE_SIGN_IN = 1;
    private ProgressBar progressBar;
    private CallbackManager callbackManager;

    private CarouselView carouselView;
     private TextView txt_without_login;
    /**
     * Drawables shown by the carousel; the page count is set from this array's length, so
     * positions 0 to 3 index it directly.
     */
    private int[] images = new int[]{
            R.drawable.carousel_1,
            R.drawable.carousel_2,
            R.drawable.carousel_3,
            R.drawable.carousel_4,
    };
    private CheckBox checkBox_term_condition;
    private LinearLayout linear_signin;

    /**
     * Takes a SHA digest of each signing certificate of the installed package, Base64-encodes it
     * and logs it under the "fb" tag. Any failure, including a missing package or digest
     * algorithm, is logged and never thrown to the caller.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the output with a line break.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("fb", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("fb", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("fb", "printHashKey()", e);
        }
    }

    /**
     * Called by the carousel for each page position to fill its ImageView from images; the image
     * is centred without scaling.
     */
    private ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(images[position]);
            // Giving the image a click listener makes it clickable, so taps on a page are consumed
            // by this empty handler.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_carousel);

        printHashKey(LoginActivity.this);
        // The Facebook SDK is initialised before the CallbackManager is created and before any
        // LoginManager call on the Facebook button.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Email, an extra scope and an ID token are requested; the ID token matters because the
        // Google branch of onActivityResult sends acct.getIdToken() to the server, and the token
        // is only present if requested here.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build();

        // The progress bar stays hidden until fetchData shows it during the server call.
        progressBar =  findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // enableAutoManage ties the client's connection to this activity's lifecycle; connection
        // failures reach an empty listener, so they produce no visible effect.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                    }
                })
                .build();

        mGoogleApiClient.connect();

        carouselView = findViewById(R.id.carouselView);
        carouselView.setImageListener(imageListener);
        carouselView.setPageCount(images.length);
        linear_signin=findViewById(R.id.linear_signin);
        // Tapping this container only shows the terms toast; it starts no sign-in.
        linear_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LoginActivity.this, "Please accept our T & C", Toast.LENGTH_SHORT).show();
            }
        });

        txt_without_login = findViewById(R.id.txt_without_login);
        txt_without_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters the home screen with the "nologin" extra set to true; finish() removes
                // this screen so back does not return to it.
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                intent.putExtra("nologin",true);
                startActivity(intent);
                finish();
            }
        });

        signInButton = findViewById(R.id.btn_google);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sign-in intent is started with GOOGLE_SIGN_IN so its result comes back
                // through onActivityResult.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
            }
        });

        // for facebook button
        btn_facebook = findViewById(R.id.btn_facebook);
        btn_facebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Logging out first clears any current Facebook session, so every tap starts a
                // fresh login with the "user_friends" read permission.
                LoginManager.getInstance().logOut();

                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("user_friends"));
                // Although this callback is registered after the login call, it still runs:
                // Facebook delivers the result later through callbackManager.onActivityResult. A
                // new registration is made on each tap.
                LoginManager.getInstance().registerCallback(callbackManager,

                        new FacebookCallback<LoginResult>() {

                            @Override
                            public void onSuccess(LoginResult loginResult) {

                                Log.i("investiga", "I'm in onSuccess");
                                // The Facebook access token goes to the server with type 1, the
                                // code that distinguishes Facebook from Google (2).
                                String accessToken = loginResult.getAccessToken().getToken();
                                int loginType = 1;

                                fetchData(accessToken, loginType);
                            }

                            @Override
                            public void onCancel() {


                                Log.i("investiga", "I'm in onCancel");
                            }

                            @Override
                            public void onError(FacebookException exception) {


                                Log.i("investiga", "I'm in onError: " +
                                        exception.getMessage() + " " + exception.getCause());
                            }
                        });
            }
        });

        btn_facebook.setClickable(true);
        signInButton.setClickable(true);
        // Both buttons get an elevation of 2, a pixel value, so they draw slightly above the
        // layout.
        ViewCompat.setElevation(signInButton, 2);
        ViewCompat.setElevation(btn_facebook, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.i("investig", "I'm in the on activity result");
        GoogleSignInResult result;
        // The Google result arrives here. On success the account's ID token goes to fetchData with
        // type 2; on failure the user stays on this screen with only a log entry.
        if (requestCode == GOOGLE_SIGN_IN) {
            result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.i("investiga", "value in result: " + resultCode + "  " + result.getStatus());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                Log.i("investiga", "name: " + acct.getDisplayName() + "  email :" + acct.getEmail() + "   " + acct);
                int loginFlow = 2;
                fetchData(acct.getIdToken(), loginFlow);
            } else
                Log.i("investiga", "I'm in the google+ activity result failed");
        }

        // Every result is also forwarded to the Facebook CallbackManager, whatever the request
        // code; without this the Facebook callback set on the button would never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Sends the provider token and type to the portfolio login endpoint and routes on the reply.
     * The progress bar is shown and the keyboard hidden before the asynchronous call; each handled
     * outcome hides the bar again. Retrofit runs the callbacks on the main thread on Android, so
     * they can touch views and start activities directly.
     */
    private void fetchData(final String accessToken, final int socialType) {
        View current = getCurrentFocus();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
        final ApiInterface ai = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);


        final LoginPost loginData = new LoginPost();
        loginData.setAccessToken(accessToken);
        loginData.setSocialLoginType(socialType);
        // The request is built from the provider's token, not from any server credential; the
        // server's own access token only comes back in the response data.
        Call<LoginResponse> call = ai.getSocialResponse(loginData);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.i("loginactivity", "I'm in onResponse");
                // Any exception in this block, such as a null body or null data, is only printed,
                // and the progress bar is then left visible.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Branches are tested in order. A null phone number goes to phone
                            // entry; otherwise a verification value of 0 goes to OTP, and 1 leads
                            // to home. For example, a phone number with verification 0 takes the
                            // second branch. A phone number with any other value matches no branch
                            // and leaves the screen as it is.
                            if (response.body().getData().getPhoneNumber() == null) {

                                Log.i("loginactivity", "I'm in onResponse phonenumber null: " + response.body().getData().getPhoneNumber());
                                LoginResponse loginResponse = response.body();

                                // The full response, the token and the type are passed on so the
                                // phone-entry screen can finish registration. This activity is not
                                // finished, so back returns here.
                                Intent intent = new Intent(LoginActivity.this, LoginPhoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("loginResponse", loginResponse);
                                bundle.putString("socialToken", accessToken);
                                bundle.putInt("socialType", socialType);
                                intent.putExtras(bundle);
                                progressBar.setVisibility(View.GONE);
                                startActivity(intent);

                            } else if (response.body().getData().getPhoneVerification() == 0) {
                                SharedPreferences sharedpreferences = getSharedPreferences("globalPreference", Context.MODE_PRIVATE);
                                // firstLogin is set to true in "globalPreference" to mark a user
                                // who has not yet verified a phone; the verified branch sets it to
                                // false.
                                sharedpreferences.edit().putBoolean("firstLogin", true).apply();
                                Log.i("loginactivity", "I'm in onResponse phone verification: " + response.body().getData().getPhoneVerification());

                                Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
                                // Gender is sent as an empty string, and the token and type go
                                // along so the OTP screen can continue the login.
                                intent.putExtra("phoneNumber", response.body().getData().getPhoneNumber());
                                intent.putExtra("gender","");
                                intent.putExtra("socialType", socialType);
                                intent.putExtra("socialToken", accessToken);
                                progressBar.setVisibility(View.GONE);
                                startActivity(intent);

                            } else if (response.body().getData().getPhoneVerification() == 1 && response.body().getData().getPhoneNumber() != null) {

                                SharedPreferences sharedpreferences = getSharedPreferences("globalPreference", Context.MODE_PRIVATE);
                                sharedpreferences.edit().putBoolean("firstLogin", false).apply();
                                Log.i("loginactivity", "I'm in onResponse phone verification: " + response.body().getData().getPhoneVerification() + "portfolioId" + response.body().getData().getPortfolioId());
                                BeuSalonsSharedPrefrence.saveUserName(response.body().getData().getName());
                                // Position and email are only saved when non-null, so a missing
                                // value leaves whatever was stored before. The other fields are
                                // saved as they come.
                                if (response.body().getData().getPortfolioPosition() != null)
                                    BeuSalonsSharedPrefrence.savePortfolio_Positions(response.body().getData().getPortfolioPosition());
                                if (response.body().getData().getEmailId() != null)
                                    BeuSalonsSharedPrefrence.saveEmailId(response.body().getData().getEmailId());
                                BeuSalonsSharedPrefrence.savePhoneNumber(response.body().getData().getPhoneNumber());
                                BeuSalonsSharedPrefrence.savePortfolioId(response.body().getData().getPortfolioId());
                                BeuSalonsSharedPrefrence.saveAccessTocken(response.body().getData().getAccessToken());
                                BeuSalonsSharedPrefrence.savePortfilePic(response.body().getData().getProfilePic());
                                BeuSalonsSharedPrefrence.saveUserName(response.body().getData().getName());

                                // Employee fields are stored only when isEmployee is non-null and
                                // above 0; a value of 0 or null leaves them unwritten.
                                if (response.body().getData().getIsEmployee() != null && response.body().getData().getIsEmployee() > 0) {
                                    BeuSalonsSharedPrefrence.saveIsEmployee(response.body().getData().getIsEmployee());
                                    BeuSalonsSharedPrefrence.saveUType(response.body().getData().getuType());
                                    BeuSalonsSharedPrefrence.saveRole(response.body().getData().getRole());
                                    BeuSalonsSharedPrefrence.saveEmployeeId(response.body().getData().getEmployeeId());
                                }
                                BeuSalonsSharedPrefrence.savePehoneVerification(response.body().getData().getPhoneVerification());
                                BeuSalonsSharedPrefrence.saveGender(response.body().getData().getGender());

                                try {
                                    // A fresh LoginResponse copying success, message and data is
                                    // stored under "loginDetail". The database is opened and
                                    // closed for this single write, and a SnappyDB failure is only
                                    // printed, so navigation still goes ahead.
                                    DB snappydb= DBFactory.open(getApplicationContext());
                                    LoginResponse loginResponse=new LoginResponse();
                                    loginResponse.setSuccess(response.body().isSuccess());
                                    loginResponse.setMessage(response.body().getMessage());
                                    loginResponse.setData(response.body().getData());
                                    snappydb.put("loginDetail",loginResponse);
                                    snappydb.close();
                                } catch (SnappydbException e) {
                                    e.printStackTrace();
                                }

                                progressBar.setVisibility(View.GONE);
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("loginResponse", response.body());
                                bundle.putString("socialToken", accessToken);
                                bundle.putInt("socialType", socialType);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // finishAffinity() closes this activity and the ones below it in
                                // the task, so back from the home screen does not return to login.
                                finishAffinity();

                            }
                        } else {
                            // The server answered but flagged the login as failed; this only logs
                            // and hides the bar, with no message to the user.
                            Log.i("loginactivity", "yeh kaise ho gaya kldj klasd fsdafh sa jdfajj saj");
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Log.i("loginactivity", "I'm in onResponse not succes pe hai");
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                View current = getCurrentFocus();
                if (current != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
                }
                Log.i("loginactivity", "I'm in onFailure" + t.getMessage() + "  " + t.getCause());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The soft keyboard is closed whenever the screen returns to the foreground, if some view
        // holds focus.
        View current = getCurrentFocus();
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
