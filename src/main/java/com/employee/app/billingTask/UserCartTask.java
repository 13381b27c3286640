/*
 * Applies one add, decrease or remove of a cart line to the billing cart stored in SnappyDB under
 * "version_10", then posts the stored cart on EventBus. Run it on a worker thread.
 */
package com.employee.app.billingTask;

import android.content.Context;

import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserCartTask implements Runnable {

    static final String KEY = "version_10";

    private final Context context;
    private final UserCart cart;
    private final UserServices service;
    private final boolean decrease_quantity, remove_service;

    public UserCartTask(Context context, UserCart cart, UserServices service, boolean decrease_quantity, boolean remove_service) {
        this.context = context;
        this.cart = cart;
        this.service = service;
        this.decrease_quantity = decrease_quantity;
        this.remove_service = remove_service;
    }

    @Override
    public void run() {
        // Tasks may run side by side; each one reads, changes and writes the whole stored cart.
        synchronized (UserCart.class) {
            try {
                DB db = DBFactory.open(context);
                UserCart saved = savedCart(db, cart);
                List<UserServices> list = saved.getServicesList();
                UserServices line = find(list, service.getPrimary_key());
                if (line == null) {
                    if (!decrease_quantity && !remove_service) {
                        service.setQuantity(1);
                        list.add(service);
                    }
                } else if (remove_service) {
                    list.remove(line);
                } else if (decrease_quantity) {
                    line.setQuantity(line.getQuantity() - 1);
                    if (line.getQuantity() <= 0) {
                        list.remove(line);
                    }
                } else {
                    line.setQuantity(line.getQuantity() + 1);
                }
                db.put(KEY, saved);
                db.close();
                EventBus.getDefault().post(saved);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The stored cart when it is of the same type and salon as the given cart; otherwise a copy of
     * the given cart with no lines, which then replaces the stored one.
     */
    static UserCart savedCart(DB db, UserCart cart) throws SnappydbException {
        if (db.exists(KEY)) {
            UserCart saved = db.getObject(KEY, UserCart.class);
            if (saved != null && same(saved.getCartType(), cart.getCartType())
                    && same(saved.getParlorId(), cart.getParlorId())) {
                if (saved.getServicesList() == null) {
                    saved.setServicesList(new ArrayList<UserServices>());
                }
                return saved;
            }
        }
        Gson gson = new Gson();
        UserCart fresh = gson.fromJson(gson.toJson(cart), UserCart.class);
        fresh.setServicesList(new ArrayList<UserServices>());
        return fresh;
    }

    static UserServices find(List<UserServices> list, String primary_key) {
        for (UserServices line : list) {
            if (line.getPrimary_key() != null && line.getPrimary_key().equalsIgnoreCase(primary_key)) {
                return line;
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
