/*
 * Acts as the app's Application object, and it is also a process-wide holder for in-memory cart
 * and service state. onCreate stores the instance for the static getInstance, initializes three
 * shared-preference helpers and installs a default font for inflated views. Screens then read and
 * replace the cart, compare, appointment and serve lists and the offer type through the public
 * fields or the getters and setters. This state lives only in memory, so it is lost when the
 * process ends.
 */
package com.employee.app.Utility;

import androidx.multidex.MultiDexApplication;

import com.employee.app.PosMAchine.Utils.BeuPOSshared0fPayment;
import com.employee.app.PosMAchine.Utils.BeuPOSsharedPreference;
import com.employee.app.PosMAchine.model.CartServiceListData;
import com.employee.app.PosMAchine.model.ServeListData;
import com.employee.app.PosMAchine.model.ServiceGenderData;
import com.employee.app.PosMAchine.model.ServiceListData;
import com.employee.app.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;

public class BeuManagerApplication extends MultiDexApplication {

    private static final String TAG = "Beusalons";

    /**
     * Assigned only in onCreate, so getInstance returns null until the framework has called
     * onCreate.
     */
    private static BeuManagerApplication mInstance;


    private int offtype;
    public ArrayList<CartServiceListData> cartSrvice;
    public ArrayList<ServiceGenderData> compareme;

    /**
     * Starts null and is assigned only through setstoredCartevents.
     */
    public ArrayList<ServiceListData> stored_appointmentlist;

    public ArrayList<ServiceListData> getstoredCartevents() {
        return stored_appointmentlist;
    }

    public void setstoredCartevents(ArrayList<ServiceListData> stored_appointmentlist) {
        this.stored_appointmentlist = stored_appointmentlist;
    }

    public static synchronized BeuManagerApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        BeuSalonsSharedPrefrence.init(this);


        // Routes view inflation through the Calligraphy interceptor, so views that set no fontPath
        // attribute get the default font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Lato-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        BeuPOSsharedPreference.init(this);

        BeuPOSshared0fPayment.init(this);

        // Starts both lists empty rather than null, so cart code can read them right after
        // startup.
        cartSrvice = new ArrayList<>();
        compareme = new ArrayList<>();


    }

    public ArrayList<CartServiceListData> getCartSrvice() {
        return cartSrvice;
    }

    public void setCartSrvice(ArrayList<CartServiceListData> cartSrvice) {
        this.cartSrvice = cartSrvice;
    }

    public int getOffertype() {
        return offtype;
    }

    public void setOffertype(int offtype) {
        this.offtype = offtype;
    }


    /**
     * Null until setService is called.
     */
    public ArrayList<ServeListData> serve_list;

    public void setService(ArrayList<ServeListData> serveList) {
        this.serve_list = serveList;


    }


    /**
     * Counts units, not entries: entries with quantities 2 and 3 give 5. A cart set to null gives
     * 0.
     */
    public int cartItem_Count() {
        int count = 0;
        if (cartSrvice != null) {
            int cart_size = cartSrvice.size();
            for (int i = 0; i < cart_size; i++) {
                count += cartSrvice.get(i).getQuanity();
            }
        }

        return count;
    }


}
