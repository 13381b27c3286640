/*
 * Shared screen helpers: the toolbar title font, formatting of the server's UTC times
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") in local time, the lucky-draw claim expiry check, hiding the
 * keyboard, reading the phone's contacts for referrals, and "See More" text collapsing.
 */
package com.employee.app.Utility;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.employee.app.PosMAchine.ui.HelperUtil;
import com.employee.app.fragments.SelectContactDailog;
import com.employee.app.models.EmployeeReference.ContactModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utility {

    /** A lucky-draw win can be claimed for this long after it was created. */
    private static final long CLAIM_WINDOW_MILLIS = 24L * 60 * 60 * 1000;

    private static final String[] SERVER_TIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

    private static final String LOCAL_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Gives the toolbar (R.id.toolbar) title the app font; same as HelperUtil's. */
    public static void applyFontForToolbarTitle(Activity activity) {
        HelperUtil.applyFontForToolbarTitle(activity);
    }

    /** Time of a server timestamp in local time, e.g. "04:30 PM"; unparsable text is returned as is. */
    public static String formatTimeArrival(String serverTime) {
        return reformat(serverTime, "hh:mm a");
    }

    /** Date of a server timestamp in local time, e.g. "05 Mar 2020"; unparsable text is returned as is. */
    public static String formatDate(String serverTime) {
        return reformat(serverTime, "dd MMM yyyy");
    }

    /** Date and time of a server timestamp in local time, e.g. "05 Mar 2020, 04:30 PM". */
    public static String getFinalTime(String serverTime) {
        return reformat(serverTime, "dd MMM yyyy, hh:mm a");
    }

    /** A server timestamp in local time as "yyyy-MM-dd HH:mm:ss", the form cusDateCampare reads. */
    public static String getRealTime(String serverTime) {
        return reformat(serverTime, LOCAL_TIME_PATTERN);
    }

    /**
     * Whether a lucky-draw win created at createdTime has expired at currentTime, both in
     * "yyyy-MM-dd HH:mm:ss": true once the claim window has passed (or when either can't be read).
     */
    public static boolean cusDateCampare(String currentTime, String createdTime) {
        SimpleDateFormat format = new SimpleDateFormat(LOCAL_TIME_PATTERN, Locale.US);
        try {
            Date current = format.parse(currentTime);
            Date created = format.parse(createdTime);
            return current.getTime() - created.getTime() > CLAIM_WINDOW_MILLIS;
        } catch (ParseException e) {
            return true;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Adds the phone's contacts (name, number, photo) to SelectContactDailog's list. */
    public static void getContactData(FragmentActivity activity) {
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ContactModel contact = new ContactModel();
                contact.setName(cursor.getString(0));
                contact.setMobileNumber(cursor.getString(1));
                contact.setPhotoURI(cursor.getString(2));
                SelectContactDailog.list.add(contact);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Once laid out, cuts the text of textView to maxLine lines ending in expandText, which when
     * tapped shows the whole text ending in "See Less" (tapping that collapses it again). With
     * viewMore false the whole text is shown with expandText as the collapse link.
     */
    public static void makeTextViewResizable(final TextView textView, final int maxLine, final String expandText,
                                             final boolean viewMore) {
        resize(textView, textView.getText(), maxLine, expandText, viewMore);
    }

    private static void resize(final TextView textView, final CharSequence fullText, final int maxLine,
                               final String linkText, final boolean collapse) {
        textView.setText(fullText);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Layout layout = textView.getLayout();
                SpannableStringBuilder text;
                if (collapse) {
                    if (layout.getLineCount() <= maxLine) {
                        return;
                    }
                    int end = Math.max(0, layout.getLineEnd(maxLine - 1) - linkText.length() - 1);
                    text = new SpannableStringBuilder(fullText.subSequence(0, end)).append(" ");
                } else {
                    text = new SpannableStringBuilder(fullText).append(" ");
                }
                int start = text.length();
                text.append(linkText);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (collapse) {
                            resize(textView, fullText, maxLine, "See Less", false);
                        } else {
                            resize(textView, fullText, maxLine, "See More", true);
                        }
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(text, TextView.BufferType.SPANNABLE);
            }
        });
    }

    private static String reformat(String serverTime, String pattern) {
        for (String serverPattern : SERVER_TIME_PATTERNS) {
            SimpleDateFormat in = new SimpleDateFormat(serverPattern, Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = in.parse(serverTime);
                return new SimpleDateFormat(pattern, Locale.US).format(date);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return serverTime;
    }
}
