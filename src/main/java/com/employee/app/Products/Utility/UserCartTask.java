/*
 * Applies one add, decrease or remove of a single item to the cart stored in SnappyDB under
 * "version_10", then saves the cart and posts it on the EventBus; as a Runnable it can run off the
 * UI thread. The incoming cart's type, "service_type", "deal_type" or "other_type" (ignoring
 * case), picks the branch. Within a branch, the stored cart's type decides whether the stored cart
 * is merged into, replaced or edited in place. Items are matched by primary key, ignoring case,
 * and unmatched items are appended with quantity 1. Before saving, the ids of this call's item and
 * the decrease flag are copied onto the cart.
 */
package com.employee.app.Products.Utility;

import android.content.Context;
import android.util.Log;

import com.employee.app.Products.pojo_classes.Event;
import com.employee.app.Products.pojo_classes.UserCart;
import com.employee.app.Products.pojo_classes.UserServices;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.greenrobot.eventbus.EventBus;

public class UserCartTask implements Runnable {
    private final String TAG = UserCartTask.class.getSimpleName();
    private Context context;
    private UserCart cart;
    private UserServices services;
    /**
     * Both flags are unboxed where a branch tests them, so a null flag throws there; the catch
     * then logs the error, and nothing is saved or posted.
     */
    private Boolean decrease_quantity, remove_service;


    public UserCartTask(Context context, UserCart userCart, UserServices userservice, Boolean decrease_quantity, Boolean remove_service) {
        this.context = context;
        this.cart = userCart;
        this.services = userservice;
        this.decrease_quantity = decrease_quantity;
        this.remove_service = remove_service;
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

                // With a null or unmatched incoming type no branch runs, yet the stored cart is
                // still saved below with this item's ids.
                if(cart.getCartType() != null) {
                    //----------------SERVICES--------------------
                    if (cart.getCartType().equalsIgnoreCase("service_type")) {
                        // A stored other_type cart becomes a service cart: it takes the incoming
                        // type and parlor details, keeps its own items and gets the new service
                        // appended at quantity 1.
                        if(userCart.getCartType() != null && userCart.getCartType().equalsIgnoreCase("other_type")){
                            userCart.setCartType(cart.getCartType());
                            userCart.setParlorId(cart.getParlorId());
                            userCart.setParlorName(cart.getParlorName());
                            userCart.setParlorType(cart.getParlorType());
                            userCart.setGender(cart.getGender());
                            userCart.setRating(cart.getRating());
                            userCart.setOpeningTime(cart.getOpeningTime());
                            userCart.setClosingTime(cart.getClosingTime());
                            userCart.setAddress1(cart.getAddress1());
                            userCart.setAddress2(cart.getAddress2());
                            services.setQuantity(1);
                            userCart.getServicesList().add(services);


                        }else if(userCart.getCartType()!= null && userCart.getCartType().equalsIgnoreCase("deal_type")){
                            //saved cart holds deals: replace it with the new service cart
                            userCart = cart;
                            // Clearing drops any items the incoming cart already carried, so the
                            // saved cart holds only the new service.
                            userCart.getServicesList().clear();
                            services.setQuantity(1);

                            userCart.getServicesList().add(services);
                        }
                        else{

                            //saved cart holds services of the same parlor
                            if (cart.getParlorId().equalsIgnoreCase(userCart.getParlorId())) {

                                //iterate and verify cart has same service.. then change its quantity,,otherwise add a new service.
                                boolean nothing_added = false;
                                // Example: stored [A qty 2, B qty 1]; adding A gives A qty 3,
                                // while decreasing B takes it to 0 and removes it. The loop keeps
                                // scanning after a match, so every entry with the same key is
                                // handled.
                                for (int i = 0; i < userCart.getServicesList().size(); i++) {

                                    Log.i("cart_primary_key","value: "+services.getPrimary_key());
                                    // Each stored item's primary key must be non-null, since
                                    // equalsIgnoreCase is called on it.
                                    if (userCart.getServicesList().get(i).getPrimary_key().equalsIgnoreCase(services.getPrimary_key())) {

                                        int quantity = userCart.getServicesList().get(i).getQuantity();

                                        //------------REMOVE SERVICE-----------------
                                        if (remove_service) {
                                            // remove_service is tested before decrease_quantity,
                                            // so it wins when both are true.
                                            userCart.getServicesList().remove(i);

                                        } else if (decrease_quantity) {
                                            userCart.getServicesList().get(i).setQuantity(quantity - 1);

                                            //------REMOVE SERVICE IF QUANTITY DROPS TO ZERO----
                                            if (userCart.getServicesList().get(i).getQuantity() == 0 || userCart.getServicesList().get(i).getQuantity() < 0) {
                                                userCart.getServicesList().remove(i);
                                            }
                                        } else {

                                            //------------NOT ALLOW SUBSCRIPTION SERVICE TO ADD MORE-----------------
                                            if(!userCart.getServicesList().get(i).isSubscription())
                                                userCart.getServicesList().get(i).setQuantity(quantity + 1);
                                        }
                                        nothing_added = true;
                                    }
                                }
                                // With no match, the service is new to this parlor's cart and is
                                // appended at quantity 1.
                                if (nothing_added == false) {
                                    services.setQuantity(1);
                                    userCart.getServicesList().add(services);
                                }
                            } else {
                                //----------------REMOVE ALL SERVICES BUT NOT SUBSCRIPTION SERVICES-------------
                                userCart = cart;
                                // The incoming cart replaces the stored one, and its own
                                // non-subscription items are removed. The i-- rechecks the slot
                                // the next item shifts into. Example: [S1 subscription, X, Y]: at
                                // i=1 X is removed and i returns to 0, then i=1 holds Y, which is
                                // removed, leaving [S1].
                                for (int i = 0; i < userCart.getServicesList().size(); i++) {
                                    if(userCart.getServicesList().get(i).isSubscription())
                                    {
                                        continue;
                                    }
                                    userCart.getServicesList().remove(i);
                                    i--;
                                }
                                // The new service from the other parlor then joins the kept
                                // subscriptions at quantity 1.
                                services.setQuantity(1);
                                userCart.getServicesList().add(services);
                            }
                        }
                    }
                    //----------------DEALS--------------------
                    else if (cart.getCartType().equalsIgnoreCase("deal_type")) {

                        // A stored other_type cart only has its type changed to deal_type; unlike
                        // the service branch, no parlor details are copied and its items are kept.
                        if(userCart.getCartType() != null && userCart.getCartType().equalsIgnoreCase("other_type")){
                            userCart.setCartType(cart.getCartType());
                            services.setQuantity(1);

                            userCart.getServicesList().add(services);
                        } else if(userCart.getCartType()!= null && userCart.getCartType().equalsIgnoreCase("service_type")){
                            //saved cart holds services: replace it with the new deal cart
                            userCart = cart;
                            userCart.getServicesList().clear();
                            services.setQuantity(1);

                            userCart.getServicesList().add(services);
                        }
                        else {
                            boolean nothing_added = false;
                            // Matching works as in the service branch, but with no remove flag and
                            // no parlor check.
                            for (int i = 0; i < userCart.getServicesList().size(); i++) {
                                if (userCart.getServicesList().get(i).getPrimary_key().equalsIgnoreCase(services.getPrimary_key())) {
                                    int quantity = userCart.getServicesList().get(i).getQuantity();
                                    //---------------DECREASE QUANTITY FROM CART------------------
                                    if (decrease_quantity) {
                                        userCart.getServicesList().get(i).setQuantity(quantity - 1);
                                        //----------REMOVE DEAL IF QUANTITY ZERO--------------
                                        if (userCart.getServicesList().get(i).getQuantity() == 0 || userCart.getServicesList().get(i).getQuantity() < 0) {
                                            userCart.getServicesList().remove(i);
                                        }
                                    }
                                    else {
                                        //--------------DO NOT ALLOW USER TO INCREASE QUANTITY IF ITEM IS A DEAL------------
                                        if(userCart.getServicesList().get(i).getType().equalsIgnoreCase("deal"))
                                        {
                                            Log.i("yehtohdeal","yea toh deal hai");
                                        }
                                        else {
                                            userCart.getServicesList().get(i).setQuantity(quantity + 1);
                                        }
                                    }
                                    nothing_added = true;
                                }
                            }
                            //---------ADD NEW DEAL IN LIST----------------
                            if (nothing_added == false) {
                                services.setQuantity(1);
                                userCart.getServicesList().add(services);
                            }
                        }

                    }
                    //----------------OTHER--------------------
                    else if (cart.getCartType().equalsIgnoreCase("other_type")) {
                        // This branch does not check the stored cart's type, so the item joins
                        // whichever cart is stored. Quantities never rise here: a repeat add posts
                        // an Event with the item name and true, and a first add posts one with
                        // false.
                        boolean nothing_added = false;
                        for (int i = 0; i < userCart.getServicesList().size(); i++) {
                            if (userCart.getServicesList().get(i).getPrimary_key().equalsIgnoreCase(services.getPrimary_key())) {
                                int quantity = userCart.getServicesList().get(i).getQuantity();
                                if (decrease_quantity) {
                                    userCart.getServicesList().get(i).setQuantity(quantity - 1);
                                    if (userCart.getServicesList().get(i).getQuantity() == 0 || userCart.getServicesList().get(i).getQuantity() < 0) {
                                        userCart.getServicesList().remove(i);
                                    }
                                } else {
                                    EventBus.getDefault().post(new Event(services.getName(), true));
                                }
                                nothing_added = true;
                            }
                        }
                        if (nothing_added == false) {
                            services.setQuantity(1);
                            userCart.getServicesList().add(services);
                            EventBus.getDefault().post(new Event(services.getName(), false));

                        }
                    }
                }

            } else {
                //Save new Cart
                userCart = cart;
                // With no stored cart, both flags are ignored: the incoming cart becomes the
                // stored one, and the item is added at quantity 1.
                services.setQuantity(1);
                userCart.getServicesList().add(services);
                EventBus.getDefault().post(new Event(services.getName(), false));

            }

            // These fields describe only this call's item and are overwritten on every run, so
            // listeners to the posted cart see the ids of the item just changed.
            userCart.setDeal_id(services.getService_deal_id());
            userCart.setService_id(services.getService_id());
            userCart.setInt_deal_id(services.getDealId());
            userCart.setDecreaseQuantity(decrease_quantity);
            Log.i(TAG,"value: ==="+userCart.getDeal_id()+" "+userCart.getService_id());
            db.put("version_10", userCart);
            // Unlike the services-list task, db is not nulled here; the catch relies on isOpen
            // instead.
            db.close();
            EventBus.getDefault().post(userCart);


        } catch (Exception e) {
            e.printStackTrace();
            try {
                // isOpen skips a second close when the failure came after the database was already
                // closed, and errors from close are ignored.
                if (db != null && db.isOpen()) {
                    db.close();
                }
            } catch (Exception ignored) {
            }

        }
    }
}
