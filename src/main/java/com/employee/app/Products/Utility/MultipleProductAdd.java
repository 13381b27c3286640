/*
 * Sets a given services list on the cart stored in SnappyDB under "version_10", saves it and posts
 * the saved cart on the EventBus; as a Runnable it can run off the UI thread. When a cart is
 * stored, its list is replaced only if the incoming cart's type is "service_type", ignoring case.
 * Any other or null type saves the stored cart back unchanged. When no cart is stored, the
 * incoming cart, with the list set on it, becomes the stored cart.
 */
package com.employee.app.Products.Utility;

import android.content.Context;
import android.util.Log;

import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleProductAdd implements Runnable {
    private final String TAG = MultipleProductAdd.class.getSimpleName();
    private Context context;
    private UserCart cart;
    private List<UserServices> services;

    public MultipleProductAdd(Context context, UserCart userCart, List<UserServices> userservice) {
        this.context = context;
        this.cart = userCart;
        this.services = userservice;
    }

    @Override
    public void run() {

        DB db = null;
        try {
            db = DBFactory.open(context);
            UserCart userCart;

            //get previous saved cart
            if (db.exists("version_10")) {
                userCart = db.getObject("version_10", UserCart.class);
                Log.i("cartstuff", "saved cart type: " + userCart.getCartType());
                // Calling size here assumes the stored cart has a non-null services list.
                Log.e("cartstuff", "saved cart type: " + userCart.getServicesList().size());

                if(cart.getCartType() != null) {
                    //----------------SERVICES--------------------
                    if (cart.getCartType().equalsIgnoreCase("service_type")) {
                        userCart.setServicesList(services);
                    }
                }

            } else {
                //Save new Cart
                userCart = cart;
                userCart.setServicesList(services);
            }
            // The database is closed after the put, or in the catch block if a step throws. If
            // any step throws, the exception is printed and nothing is posted.
            db.put("version_10", userCart);
            db.close();
            // Setting db to null after the close keeps the catch block from closing it a second
            // time if posting throws.
            db = null;
            EventBus.getDefault().post(userCart);


        } catch (Exception e) {
            e.printStackTrace();
            if (db != null) {
                try {
                    db.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }

        }
    }
}
