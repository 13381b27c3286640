/*
 * Adds every service of a combo to the billing cart stored in SnappyDB under "version_10" (one more
 * of a line already there, a new line otherwise), then posts the stored cart on EventBus. Run it
 * on a worker thread.
 */
package com.employee.app.billingTask;

import android.content.Context;

import com.employee.app.billingUserCart.UserCart;
import com.employee.app.billingUserCart.UserServices;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MultipleServicesTask implements Runnable {

    private final Context context;
    private final UserCart cart;
    private final List<UserServices> services;

    public MultipleServicesTask(Context context, UserCart cart, List<UserServices> services) {
        this.context = context;
        this.cart = cart;
        this.services = services;
    }

    @Override
    public void run() {
        synchronized (UserCart.class) {
            try {
                DB db = DBFactory.open(context);
                UserCart saved = UserCartTask.savedCart(db, cart);
                List<UserServices> list = saved.getServicesList();
                for (UserServices service : services) {
                    UserServices line = UserCartTask.find(list, service.getPrimary_key());
                    if (line == null) {
                        service.setQuantity(1);
                        list.add(service);
                    } else {
                        line.setQuantity(line.getQuantity() + 1);
                    }
                }
                db.put(UserCartTask.KEY, saved);
                db.close();
                EventBus.getDefault().post(saved);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }
}
