/*
 * Shows upcoming appointments as cards in a RecyclerView, each card listing client, phone,
 * comma-joined services, a shifted local date and time, the payable amount and a payment label. A
 * menu button on each card opens a popup whose choices copy the appointment's services into the
 * application-wide cart and hand off to the activity (Edit), open a summary dialog with a payment
 * spinner (View Details), or send a close or cancel status to the server through Retrofit. Each
 * server call shows a Common_methods progress dialog and hides it in both callbacks; a successful
 * close or cancel ends in a result dialog whose Done button asks the activity to refresh. The
 * spinner, payment label and selection counter are adapter fields shared by the summary dialog and
 * the payment-change call, so that dialog must be built before a change request can update the
 * label. The context must be an UpcomingAppointmentsActivity whose application is a
 * BeuManagerApplication, since the code casts it to both.
 */
package com.employee.app.PosMAchine.ui.adapetrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.PosMAchine.Activity.UpcomingAppointmentsActivity;
import com.employee.app.PosMAchine.Utils.Common_methods;
import com.employee.app.PosMAchine.api.ApiInterface;
import com.employee.app.PosMAchine.api.ServiceGenerater;
import com.employee.app.PosMAchine.model.BookAndCapturePost;
import com.employee.app.PosMAchine.model.CartServiceListData;
import com.employee.app.PosMAchine.model.Change_pay_method;
import com.employee.app.PosMAchine.model.DefaulResponse;
import com.employee.app.PosMAchine.model.Employee;
import com.employee.app.PosMAchine.model.MyArrayAdapter;
import com.employee.app.PosMAchine.model.Paymethod;
import com.employee.app.PosMAchine.model.ServiceListData;
import com.employee.app.PosMAchine.model.ServiceResCategory;
import com.employee.app.PosMAchine.model.UpcomingAppointmentData;
import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.R;
import com.employee.app.Utility.BeuManagerApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Upcoming_events_adapter extends RecyclerView.Adapter<Upcoming_events_adapter.ViewHolder> {
    /**
     * Read by position in every bind and menu action; getItemCount returns its size, so a position
     * must still be valid when a popup action runs.
     */
    private ArrayList<UpcomingAppointmentData> appointments;
    /**
     * Cast to Activity, to UpcomingAppointmentsActivity for MovetoMain and Refresh, and its
     * application to BeuManagerApplication for the shared cart and service data.
     */
    private Context context;
    private static final String TAG = Upcoming_events_adapter.class.getSimpleName();
    /**
     * Both are reassigned each time show_View_Dialog runs, and changePaymentmethod's callback
     * writes to whichever label was assigned last.
     */
    private Spinner spinner_payment_method;
    private TextView txtpayment_method;
    /**
     * Nothing in this class changes it from 0, so only a spinner pick at a position other than 0
     * sends a payment change.
     */
    private int default_paypos=0;
    /**
     * Counts spinner selection callbacks so the first one, fired when the spinner gets its
     * adapter, is ignored; only the summary dialog's pay button resets it to 0.
     */
    int check=0;


    /**
     * Keeps the caller's list reference, so the caller's later changes to it appear after
     * notifyDataSetChanged.
     */
    public Upcoming_events_adapter( ArrayList<UpcomingAppointmentData> appointments, Context context) {
        this.appointments = appointments;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself; the
        // layout's root must be a CardView because ViewHolder casts it.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_appointment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The child views are looked up from the card on every bind instead of being cached in the
        // holder.
        final CardView view = holder.linear_;
        final TextView name= view.findViewById(R.id.textView11);
        final TextView mobile= view.findViewById(R.id.textView12);
        final TextView description= view.findViewById(R.id.textView3);
        final TextView time= view.findViewById(R.id.date);
        final TextView price= view.findViewById(R.id.price);
        final TextView paytype= view.findViewById(R.id.textView5);
        // The trailing dash makes the name read as "name-" beside the phone; a null name or phone
        // shows as empty text.
        name.setText(appointments.get(position).getClientName() != null ? appointments.get(position).getClientName() + "-" : "");
        mobile.setText(appointments.get(position).getPhoneNumber() != null ? appointments.get(position).getPhoneNumber() : "");
        // The zero test reads getpayableAmount while the text reads getPayableAmount; a zero
        // amount leaves the price blank.
        price.setText(appointments.get(position).getpayableAmount() != 0 ? HelperUtil.CURRENCY1+" "+appointments.get(position).getPayableAmount():"");
        // Captured as finals so the menu listener acts on the values the row had when it was
        // bound.
        final String appointmentId=appointments.get(position).getAppointmentId();
        final double tax_applied=appointments.get(position).getTax();
        final double subtotal=appointments.get(position).getSubtotal();
        final double loyality_points=appointments.get(position).getLoyalityPoints();
        final double subscription_points=appointments.get(position).getSubscriptionLoyality();
        final double payble=appointments.get(position).getPayableAmount();
        final int method = appointments.get(position).getPaymentMethod();
        final String cluserdId=appointments.get(position).getClientUserId();
        description.setText(Set_Services(appointments.get(position).getServices()));
        // Date and time come from the same start-time string, each shifted by formatDate and
        // formatTime.
        String date=formatDate(appointments.get(position).getAppointmentStartTime());
        String atime=formatTime(appointments.get(position).getAppointmentStartTime());

        time.setText(date + "\n" + atime);

        // For methods 0, 1 and 2 the label depends on the payable amount rounded up: 0 gives "Paid
        // To Beu", while 0.4 rounds to 1 and gives "Amount To Be Paid". Any other method, such as
        // 5, always gives "Paid To Beu".
        if(appointments.get(position).getPaymentMethod() == 1 || appointments.get(position).getPaymentMethod() == 2 || appointments.get(position).getPaymentMethod() == 0) {
            if(Math.ceil(appointments.get(position).getPayableAmount()) == 0){
                paytype.setText("Paid To Beu");
            } else {
                paytype.setText("Amount To Be Paid");
            }
        } else {
            paytype.setText("Paid To Beu");
        }

        // The button passes the captured values to showPopup along with the row position.
        final ImageView menu = view.findViewById(R.id.button4);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(menu,position,subtotal,tax_applied,subscription_points,loyality_points,payble,method,appointmentId,cluserdId);
            }
        });
    }

    /**
     * Inflates the actions menu, shows it, then sets whether Edit is visible from this
     * appointment's payment method and points before wiring the item listener.
     */
    public void showPopup(View v, final int position, final double subtotal, final double tax_applied, final double subscription,final double loyality_points, final double payble, final int method, final String appointmentId, final String cluserid) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.actions, popup.getMenu());
        popup.show();

        // For method 5, or loyalty points rounding above 0, or payable rounding to 0, Edit shows
        // only when subscription and loyalty points round up to the same value: loyalty 20 and
        // subscription 20 keep it, loyalty 30 and subscription 20 hide it. All other appointments
        // keep Edit.
        if(appointments.get(position).getPaymentMethod() == 5 || (Math.ceil(appointments.get(position).getLoyalityPoints()) > 0) || (Math.ceil(appointments.get(position).getpayableAmount())== 0)) {
            if(Math.ceil(appointments.get(position).getSubscriptionLoyality())==Math.ceil(appointments.get(position).getLoyalityPoints())){
                popup.getMenu().findItem(R.id.edit).setVisible(true);
            }else {
                popup.getMenu().findItem(R.id.edit).setVisible(false);
            }

        } else {
            popup.getMenu().findItem(R.id.edit).setVisible(true);
        }

        // Items are matched by their title text, so the titles in the menu resource must be
        // exactly "Edit", "Close", "Cancel" and "View Details".
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Edit rebuilds the application cart from this appointment's services, one
                // CartServiceListData per service, then asks the activity to move on with
                // MovetoMain.
                if (item.getTitle().equals("Edit")) {
                    String selected_emplyee=null;
                    ArrayList<ServiceListData> productarray = appointments.get(position).getServices();

                    ((BeuManagerApplication) ((Activity) context).getApplication()).cartSrvice.clear();
                    for (int i = 0; i < productarray.size(); i++) {
                        CartServiceListData cartitem = new CartServiceListData();
                        cartitem.setName(productarray.get(i).getName());
                        double tax = 0;
                        // getParlorTax must hold an integer string, because Integer.parseInt
                        // throws on anything else and this call sits outside the try.
                        if (Integer.parseInt(appointments.get(position).getParlorTax()) != 0) {
                            tax = Double.parseDouble(appointments.get(position).getParlorTax());
                        }
                        Log.e(TAG, "tax is" + tax);

                        double pr = productarray.get(i).getPrice();
                        // The added share is 18 percent of the service price: a price of 250 gives
                        // 45.
                        double price_with_tax = pr * (18.0 / 100.0);

                        // When the payable amount rounds to 0, the price is the service price cut
                        // to an int (99.5 gives 99). Otherwise it is price plus the 18 percent
                        // share rounded up: 250 gives 295, 99.5 gives 99.5 + 17.91 = 117.41,
                        // rounded to 118.
                        if (!(Math.ceil(appointments.get(position).getpayableAmount()) > 0)) {
                            cartitem.setPrice((int) (productarray.get(i).getPrice()));
                        } else {
                            cartitem.setPrice(Math.ceil(pr+price_with_tax));
                        }
                        cartitem.setQuanity(productarray.get(i).getQuanity());
                        cartitem.setServiceCode(productarray.get(i).getServiceCode());
                        cartitem.setBrands(productarray.get(i).getBrandId());
                        cartitem.setappointmentId(appointmentId);
                        cartitem.setClientUserId(appointments.get(position).getClientUserId());
                        cartitem.setclientName((appointments.get(position).getClientName()));
                        cartitem.setphoneNumber(appointments.get(position).getPhoneNumber());
                        cartitem.setappointmentStartTime(appointments.get(position).getAppointmentStartTime());
                        // Every cart item carries the appointment's whole payable amount rounded
                        // up, not a per-service share.
                        cartitem.setpayableAmount(Math.ceil(appointments.get(position).getpayableAmount()));

                        // The service's first employee id becomes the selected one; with no
                        // employees, or a null id, an empty string is passed so getEmployeeList
                        // always gets a non-null id to compare.
                        if (productarray.get(i).getEmployees().size() > 0 && productarray.get(i).getEmployees().get(0).getEmployeeId() != null) {
                            selected_emplyee = productarray.get(i).getEmployees().get(0).getEmployeeId();
                        } else {
                            selected_emplyee = "";
                        }
                        Log.v(TAG, "selected_emplyee is" + selected_emplyee);
                        try {
                            // Any exception from the employee lookup is printed and the item is
                            // still added to the cart; if the first call throws, the item has no
                            // employee list set.
                            cartitem.setEmployees(getEmployeeList(productarray.get(i).getServiceCode(), selected_emplyee));
                            if (getEmployeeList(productarray.get(i).getServiceCode(), selected_emplyee) == null) {
                                throw new NullPointerException("stringList must not be null");
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        ( (BeuManagerApplication) ((Activity) context).getApplication()).cartSrvice.add(cartitem);
                    }

                    ((UpcomingAppointmentsActivity) context).MovetoMain();

                } else if (item.getTitle().equals("Close")) {
                    // Method 0, which the summary dialog shows as a blank label, blocks closing
                    // with a message asking for a payment method.
                    if (method == 0) {
                        showDialog(context, "Choose a payment method");
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle("Close Appointment?")
                                .setMessage("Are you sure you want to close this appointment?")
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The "close" action becomes status 3 in setApiData_close;
                                        // the feedback string is not sent for a close.
                                        setApiData_close(appointmentId,cluserid,"close","");
                                    }
                                })
                                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                } else if (item.getTitle().equals("Cancel")) {
                    // Cancelling needs a typed reason, collected by cancelDialog before any
                    // request is sent.
                    cancelDialog(context, appointmentId,cluserid);

                } else if (item.getTitle().equals("View Details")) {
                    ((BeuManagerApplication) ((Activity) context).getApplication()).cartSrvice.clear();

                    String selected_emplyee=null;
                    ArrayList<ServiceListData> productarray = appointments.get(position).getServices();

                    for (int i = 0; i < productarray.size(); i++) {
                        CartServiceListData cartitem = new CartServiceListData();
                        cartitem.setName(productarray.get(i).getName());
                        double tax = 0;
                        if (Integer.parseInt(appointments.get(position).getParlorTax()) != 0) {
                            tax = Double.parseDouble(appointments.get(position).getParlorTax());
                        }
                        Log.e(TAG, "tax is" + tax);

                        double pr = productarray.get(i).getPrice();
                        if (!(Math.ceil(appointments.get(position).getpayableAmount()) > 0)) {
                            cartitem.setPrice((int) (productarray.get(i).getPrice()));
                        } else {
                            cartitem.setPrice(Math.ceil(pr));
                        }
                        cartitem.setQuanity(productarray.get(i).getQuanity());
                        cartitem.setServiceCode(productarray.get(i).getServiceCode());
                        cartitem.setBrands(productarray.get(i).getBrandId());
                        cartitem.setappointmentId(appointmentId);
                        cartitem.setClientUserId(appointments.get(position).getClientUserId());
                        cartitem.setclientName((appointments.get(position).getClientName()));
                        cartitem.setphoneNumber(appointments.get(position).getPhoneNumber());
                        cartitem.setappointmentStartTime(appointments.get(position).getAppointmentStartTime());
                        cartitem.setpayableAmount((appointments.get(position).getpayableAmount()));

                        if (productarray.get(i).getEmployees().size() > 0 && productarray.get(i).getEmployees().get(0).getEmployeeId() != null) {
                            selected_emplyee = productarray.get(i).getEmployees().get(0).getEmployeeId();
                        } else {
                            selected_emplyee = "";
                        }
                        Log.e(TAG, "selected_emplyee id is" + selected_emplyee);
                        Log.e(TAG, "service_code  is" + productarray.get(i).getServiceCode());
                        try {
                            cartitem.setEmployees(getEmployeeList(productarray.get(i).getServiceCode(), selected_emplyee));
                            if (getEmployeeList(productarray.get(i).getServiceCode(), selected_emplyee) == null) {
                                throw new NullPointerException("stringList must not be null");
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        ( (BeuManagerApplication) ((Activity) context).getApplication()).cartSrvice.add(cartitem);
                    }
                    // The service count is passed as maxsize to the cart adapter inside the
                    // summary dialog.
                    show_View_Dialog(subtotal, tax_applied, subscription,loyality_points, payble, productarray.size(),method,appointmentId);

                }

                // Returning true for every item marks each click as handled, including titles that
                // match no branch.
                return true;
            }
        });





    }



    /**
     * A submit with non-blank text sends a "cancelled" request; blank or whitespace-only text
     * shows a toast. The dialog is dismissed in both cases, so a blank submit means reopening the
     * menu.
     */
    public void cancelDialog(final Context activity, final String appointmentid, final String userid) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cancellation_dialog);

        final EditText etFeedbck = (EditText) dialog.findViewById(R.id.etFeedback);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback=etFeedbck.getText().toString();
                if(feedback!=null && feedback.trim().length()>0){
                    setApiData_close(appointmentid,userid,"cancelled",feedback);
                } else{
                    Toast.makeText(activity,"Reason of cancellation cannot be blank",Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        // The width is set after show so it applies to the dialog's created window, stretching it
        // across the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a BookAndCapturePost for the appointment and user: "cancelled" sends status 2 with
     * the reason, "close" sends status 3, and any other action string sends no status.
     */
    private void setApiData_close(final String appointmentid, final String userid, final String action, final String feedback) {
        final Common_methods common_methods = new Common_methods(context);
        // The progress dialog is hidden first in both onResponse and onFailure, so it never stays
        // up after the call ends.
        common_methods.show_Dialog();

        ApiInterface api_Interface = ServiceGenerater.getClient().create(ApiInterface.class);
        BookAndCapturePost remarkPost = new BookAndCapturePost();

        remarkPost.setAppointmentId(appointmentid);

        if (action.equals("cancelled")) {
            remarkPost.setStatus(2);
            // The reason is set only for cancellations; cancelDialog always supplies non-blank
            // text here.
            if(feedback!=null){
                remarkPost.setCancelReason(feedback);
            }
        } else if (action.equals("close")) {
            remarkPost.setStatus(3);
        }
        remarkPost.setUserId(userid);
        Call<DefaulResponse> call = api_Interface.closeAppointment(remarkPost);
        call.enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {
                common_methods.hide_Dialog();

                // The result dialog is picked from the requested action once the HTTP result is
                // successful. A rejected call shows a short message instead.
                if (response.isSuccessful()) {
                    if (action.equals("cancelled")) {
                        // false selects the cancelled layout and text, true the closed ones.
                        show_Paylater_Dialog(false);
                    } else if (action.equals("close")) {
                        show_Paylater_Dialog(true);
                    }
                } else {
                    Toast.makeText(context,"Try after sometime",Toast.LENGTH_SHORT).show();
                }
                // Runs for every response; on a successful one Retrofit's errorBody is null, so
                // the log shows null.
                Log.v("failure in onResponse", "error is" + response.errorBody());


            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                // A network failure shows a short message and leaves the list as it is.
                common_methods.hide_Dialog();
                Toast.makeText(context,"Try after sometime",Toast.LENGTH_SHORT).show();

                Log.v("failure in onFailure", "error is" + t.getMessage());

            }

        });
    }

    /**
     * The status picks both the layout and the message. The dialog can't be dismissed by back or
     * outside touch, so Done is the only way out; Done redraws the list and asks the activity to
     * reload it.
     */
    public void show_Paylater_Dialog(final boolean status) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        if(status){
            dialog.setContentView(R.layout.trans_popup_dialog);
        } else {
            dialog.setContentView(R.layout.trans_popup_dialog_failed);
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Both result layouts must contain views with the ids textView and done, since either may
        // be inflated.
        TextView textView = dialog.findViewById(R.id.textView);
        if(status){
            textView.setText("Appointment closed") ;
        } else {
            textView.setText("Appointment cancelled") ;
        }


        AppCompatButton done = dialog.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                notifyDataSetChanged();
                ((UpcomingAppointmentsActivity)context).Refresh();
            }
        });

    }


    /**
     * Builds the appointment summary with rounded amounts, a cart list, optional point rows and a
     * payment selector. A spinner pick after the first callback can send a payment change, and the
     * pay button closes the dialog and refreshes the activity.
     */
    public void show_View_Dialog(double subtotal, double tax_applied, double subscription_points,double loyality_points, final double payble, final int maxsize, final int method, final String appointmentId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cart_fragment_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        RecyclerView view = (RecyclerView) dialog.findViewById(R.id.rec_cart);
        TextView pay = (TextView) dialog.findViewById(R.id.pay_incheckout);
        TextView txtsubtotal = (TextView) dialog.findViewById(R.id.txt_subtotal);
        TextView txttax = (TextView) dialog.findViewById(R.id.txt_tax);
        TextView txtloyality_points = (TextView) dialog.findViewById(R.id.txt_loyality_points);
        TextView txtsubscription_points = (TextView) dialog.findViewById(R.id.txt_subscription_points);
        TextView txtpayble = (TextView) dialog.findViewById(R.id.txt_payble);
        // Kept in fields so changePaymentmethod's callback can update this label after the server
        // accepts the new method.
        txtpayment_method = (TextView) dialog.findViewById(R.id.txt_payment_method);
        LinearLayout layout_subscription_points = (LinearLayout) dialog.findViewById(R.id.layout_subscription_points);
        LinearLayout layout_loyality_points = (LinearLayout) dialog.findViewById(R.id.layout_loyality_points);
        LinearLayout layout_payment_method = (LinearLayout) dialog.findViewById(R.id.layout_payment_method);
        LinearLayout layout_paidonline = (LinearLayout) dialog.findViewById(R.id.layout_paidonline);
        spinner_payment_method = (Spinner)dialog.findViewById(R.id.payment_method_spinner);
        // Math.ceil returns a double, so a subtotal of 412.3 shows as the currency text followed
        // by "413.0".
        txtsubtotal.setText(HelperUtil.CURRENCY1+Math.ceil(subtotal));
        txttax.setText(HelperUtil.CURRENCY1+ Math.ceil(tax_applied));
        txtpayment_method.setText("Cash");

        // Method 5 hides the payment selector row and shows the paid-online row instead.
        if (method == 5){
            layout_payment_method.setVisibility(View.GONE);
            layout_paidonline.setVisibility(View.VISIBLE);
        }else {
            layout_payment_method.setVisibility(View.VISIBLE);
            layout_paidonline.setVisibility(View.GONE);
        }


        // The label reads "Card" for method 2, blank for method 0, and "Cash" for method 1 or any
        // other value.
        if (method==1){
            txtpayment_method.setText("Cash");
        }else if (method==2){
            txtpayment_method.setText("Card");
        }else if (method == 0){
            txtpayment_method.setText("");
        }else {
            txtpayment_method.setText("Cash");
        }

        // The anonymous adapter writes each item's text into text1 itself; getCount only defers to
        // the parent.
        final ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>
                (context, android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public int getCount() {
                return super.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position < getCount()) {
                    TextView tv = (TextView) v.findViewById(android.R.id.text1);
                    tv.setText(getItem(position));


                }

                return v;
            }
        };
        adapterSpinner.setDropDownViewResource(R.layout.row_spinner);

        // For methods 1, 2 and others the adapter gets two entries in the order shown. Method 0
        // instead gets a MyArrayAdapter whose first entry is blank, so position 0 is an empty
        // choice.
        if (method==1){
            adapterSpinner.add("Cash");
            adapterSpinner.add("Card");
            spinner_payment_method.setSelection(0);
        }else if (method==2){
            adapterSpinner.add("Card");
            adapterSpinner.add("Cash");
            spinner_payment_method.setSelection(1);
        }else if (method == 0){
            String[] array_spinner = new String[] {" ","Cash", "Card"};
            MyArrayAdapter adapter = new MyArrayAdapter(context,android.R.layout.simple_spinner_dropdown_item, array_spinner);
            adapter.setDropDownViewResource(R.layout.row_spinner);
            spinner_payment_method.setAdapter(adapter);
        }
        else {
            adapterSpinner.add("Cash");
            adapterSpinner.add("Card");
            spinner_payment_method.setSelection(0);
        }

        // For method 0 the MyArrayAdapter set above stays on the spinner.
        if (method!=0){
            spinner_payment_method.setAdapter(adapterSpinner);
        }

        spinner_payment_method.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // An item was selected. You can retrieve the selected item using
                // parent.getItemAtPosition(pos)
                String selectedtext = parent.getItemAtPosition(position).toString();

                // Example for method 1 with list Cash, Card: the callback on attaching the adapter
                // comes at position 0 and raises check to 1, so it is ignored. A later pick of
                // Card at position 1 raises check to 2 and sends changePaymentmethod with "Card".
                // Any pick at position 0 sends nothing.
                if(selectedtext!=null){
                    ++check;
                    if(check>1){
                        if (default_paypos!=position){
                            changePaymentmethod(payble,appointmentId,selectedtext);

                        }
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner", "nothing selected");
            }
        });

        txtpayment_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap refills the adapter with Cash and Card before the spinner opens.
                adapterSpinner.clear();
                adapterSpinner.add("Cash");
                adapterSpinner.add("Card");
                spinner_payment_method.setAdapter(adapterSpinner);
                spinner_payment_method.performClick();

            }
        });

        // Loyalty points are shown net of subscription points, and only when both round to
        // non-zero and the difference rounds above 0: loyalty 150 and subscription 100 show "- "
        // plus the currency text and "50.0".
        final double points = loyality_points - subscription_points;
        if(Math.ceil(loyality_points)!= 0 && Math.ceil(subscription_points)!=0 && Math.ceil(points) > 0) {
            layout_loyality_points.setVisibility(View.VISIBLE);
            txtloyality_points.setText("- " + HelperUtil.CURRENCY1 + Math.ceil(points));
        } else {
            layout_loyality_points.setVisibility(View.GONE);
        }

        // The subscription row appears whenever subscription points round up above 0, independent
        // of the loyalty row.
        if(Math.ceil(subscription_points)>0) {
            layout_subscription_points.setVisibility(View.VISIBLE);
            txtsubscription_points.setText("- "+HelperUtil.CURRENCY1+ Math.ceil(subscription_points));
        } else {
            layout_subscription_points.setVisibility(View.GONE);
        }

        view.setLayoutManager(new LinearLayoutManager(context));

        view.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));


        // The cart adapter gets the appointment id and the number of services added to the cart by
        // View Details.
        Cart_dialog_adapter cart_adapter = new Cart_dialog_adapter(context, appointmentId, maxsize);
        view.setAdapter(cart_adapter);

        txtpayble.setText(HelperUtil.CURRENCY1+Math.ceil(payble));

        // The pay button resets check so the next summary dialog again ignores the spinner's first
        // callback, then redraws and asks the activity to reload.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                check=0;
                notifyDataSetChanged();
                ((UpcomingAppointmentsActivity)context).Refresh();

            }
        });



    }

    /**
     * Opens the payment spinner's drop-down by simulating a tap; the spinner field must already be
     * set by show_View_Dialog.
     */
    private void showPaymentmethod(final double pay) {
        spinner_payment_method.performClick();
    }

    /**
     * Sends a Change_pay_method for the appointment holding one Paymethod for the payable amount
     * rounded up. "Card" sends value 2 and "Cash" value 1, the same codes the list reads from
     * getPaymentMethod; any other text leaves value and name unset.
     */
    private void changePaymentmethod(double payble, String appointmentId, final String selectedtext) {
        final Common_methods common_methods = new Common_methods(context);
        common_methods.show_Dialog();
        ApiInterface api_Interface = ServiceGenerater.getClient().create(ApiInterface.class);
        Change_pay_method method = new Change_pay_method();
        Paymethod paymethod = new Paymethod();
        paymethod.setAmount(Math.ceil(payble));
        if(selectedtext.equals("Card")){
            paymethod.setValue(2);
            paymethod.setName("Card");
        } else if(selectedtext.equals("Cash")){
            paymethod.setValue(1);
            paymethod.setName("Cash");
        }
        ArrayList<Paymethod> paymethodArrayList = new ArrayList<>();
        paymethodArrayList.add(paymethod);
        method.setPayMethods(paymethodArrayList);
        method.setAppointmentId(appointmentId);
        Call<DefaulResponse> cat = api_Interface.changePay(method);
        cat.enqueue(new Callback<DefaulResponse>() {
            @Override
            public void onResponse(Call<DefaulResponse> call, Response<DefaulResponse> response) {
                common_methods.hide_Dialog();
                Log.v(TAG,"res is"+response);
                // The label changes only after a successful server response, so on failure it
                // keeps the old method while the spinner shows the new pick.
                if (!response.isSuccessful()) {
                    Toast.makeText(context,"Try after sometime",Toast.LENGTH_SHORT).show();
                } else if(selectedtext.equals("Card")){
                    txtpayment_method.setText("Card");
                } else if(selectedtext.equals("Cash")){
                    txtpayment_method.setText("Cash");
                }

            }

            @Override
            public void onFailure(Call<DefaulResponse> call, Throwable t) {
                common_methods.hide_Dialog();
                Toast.makeText(context,"Try after sometime",Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Shows an error alert whose Retry button only dismisses it; nothing is resent.
     */
    public void Retry_Dialog(final int value, final int pos) {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(context);
        alertdialog.setTitle("ERROR !!");
        alertdialog.setCancelable(true);
        alertdialog.setMessage("Sorry there was an error.\nTry again!");
        alertdialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertdialog.create();
        alert.show();
    }

    /**
     * Looks up the employees for a service code in the application's compareme data, first in
     * entry 0 and then, if that gives none, in entry 1, then flags the employee whose id matches.
     * When several services share the code, the last match found wins.
     */
    private ArrayList<Employee> getEmployeeList(int servicecode, String employeeid) {
        ArrayList<Employee> employees=new ArrayList<>();
        employees.clear();
        Log.e(TAG,"entered  in employee"+employeeid);

            // Entry 0 of compareme must exist; its categories and their services are scanned in
            // full with no early exit.
            for (int j = 0; j < ((BeuManagerApplication) context.getApplicationContext()).compareme.get(0).getCategories().size(); j++) {

                int service_len= ((BeuManagerApplication) context.getApplicationContext()).compareme.get(0).getCategories().get(j).getServices().size();
                Log.e(TAG,"service_len in female is"+service_len);
                for(int k=0;k<service_len;k++) {
                    int service_code = ((BeuManagerApplication) context.getApplicationContext()).compareme.get(0).getCategories().get(j).getServices().get(k).getServiceCode();
                    if (servicecode== service_code) {
                        employees = ((BeuManagerApplication) context.getApplicationContext()).compareme.get(0).getCategories().get(j).getServices().get(k).getEmployees();
                        Log.e(TAG,"if female called"+employees.size());
                    }else{
                        Log.e(TAG,"else female called"+service_code);
                    }
            }
            }
            // Entry 1 is searched only when entry 0 gave an empty list, so compareme needs a
            // second entry whenever the code is missing from the first.
            if(employees.size()<=0) {
                for (int i = 0; i < ((BeuManagerApplication) context.getApplicationContext()).compareme.get(1).getCategories().size(); i++) {
                    int service_len1 = ((BeuManagerApplication) context.getApplicationContext()).compareme.get(1).getCategories().get(i).getServices().size();
                    Log.e(TAG,"service_len in male is"+service_len1);
                    for (int k = 0; k < service_len1; k++) {
                        int service_code = ((BeuManagerApplication) context.getApplicationContext()).compareme.get(1).getCategories().get(i).getServices().get(k).getServiceCode();
                        if (servicecode == service_code) {

                            employees = ((BeuManagerApplication) context.getApplicationContext()).compareme.get(1).getCategories().get(i).getServices().get(k).getEmployees();
                            Log.e(TAG, "if male called" + employees.size() + "service code" + service_code);
                        } else {
                            Log.e(TAG, "else male called" + service_code);
                        }
                    }

                }
            }



        // Every employee is flagged: exactly those whose id equals employeeid are selected and the
        // rest cleared. Each employee id must be non-null, since equals is called on it.
        for(int i=0;i<employees.size();i++){
            Log.v(TAG,"id is"+employees.get(i).getEmployeeId());
            if(employees.get(i).getEmployeeId().equals(employeeid)){
                employees.get(i).setSelected(true);
                Log.v(TAG,"emp name selected is"+employees.get(i).getName()+"id is"+employees.get(i).getEmployeeId());
            }else{
                employees.get(i).setSelected(false);
                Log.v(TAG,"emp name not selected is"+employees.get(i).getName());
            }
        }
        return employees;
    }
    /**
     * Parses the start time, shifts it by 5 hours 30 minutes and formats it as dd/MM/yyyy. A
     * parsed time of 20:00 becomes 01:30, so the shown date moves to the next day.
     */
    private String formatDate(String str)
    {
        // The pattern carries no zone, so parsing uses the device's default zone and the fixed
        // shift is added on top of that.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date d = null;
        try {
            d = sdf.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            d = cal.getTime();
        } catch (ParseException e) {
            // If parsing fails, d stays null and the later format call throws, so the start time
            // must match the pattern.
            e.printStackTrace();
        }
        sdf = new SimpleDateFormat("dd/MM/yyyy");

        String finalDate = sdf.format(d);
        return finalDate;
    }

    /**
     * Applies the same 5 hour 30 minute shift as formatDate and formats in 12-hour form: 08:00
     * shows as "01:30 PM".
     */
    private String formatTime(String str)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date d = null;
        try{
            d = sdf.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            d = cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdf = new SimpleDateFormat("hh:mm a");
        String finalTime = sdf.format(d);
        return finalTime;
    }

    /**
     * Joins service names with commas and no spaces, for example "Haircut,Facial"; an empty list
     * gives an empty string.
     */
    private String Set_Services(ArrayList<ServiceListData> services) {
        String allservices_string="";
        for(int i=0;i<services.size();i++){
            if(i==0){
                allservices_string = allservices_string + services.get(i).getName();
            }
            else{
                allservices_string = allservices_string + ","+ services.get(i).getName();
            }
        }
        return allservices_string;

    }

    /**
     * Shows a message dialog that can't be dismissed by back or outside touch; its single button
     * is the only way to close it.
     */
    public void showDialog(Context a, String title) {

        final Dialog dialog = new Dialog(a);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text=(TextView)dialog.findViewById(R.id.text_dialog);
        text.setText(title);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }


    @Override
    public int getItemCount() {
        // The row count follows the backing list; callers must call notifyDataSetChanged after
        // changing it.
        return appointments.size();
    }

    /**
     * Holds the row's root as a CardView, so the row layout's root must be a CardView or the cast
     * throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private CardView linear_;
        public ViewHolder(View itemView) {
            super(itemView);
            linear_=(CardView) itemView;
        }
    }

    /**
     * Has the same shape as ViewHolder, keeping the root view as a CardView.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder{
        private CardView linear_;
        public ViewHolder1(View itemView) {
            super(itemView);
            linear_=(CardView) itemView;
        }
    }

}
