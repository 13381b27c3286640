/*
 * Job 33: the salon owner 9000000001 browses a salon's employees, opens one's profile (incentives of this month so
 * far) and that employee's appointments, from the stand-in.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the employee list as a salon owner, follows one employee into the profile and then into
 * that employee's appointments. It also checks that picking the other salon in the spinner
 * refetches the team. Each step waits on an adapter count or on text, because fetches finish
 * asynchronously. laidOut makes the RecyclerView build its rows before getChildAt reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, and each test signs in before opening a screen.
        AppTestSupport.startBackend();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 pixels makes the list create the rows that fit.
        // Until then, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View root, int id) {
        // Throws if the id is absent under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void employeeListOpensProfileAndAppointments() {
        AppTestSupport.signIn("9000000001");
        EmployeeActivity list = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EmployeeActivity.class), EmployeeActivity.class);
        final RecyclerView team = list.findViewById(R.id.rec_current_team);
        // The wait is on the item count because rows appear only after layout.
        AppTestSupport.waitUntil("P101's team", () -> team.getAdapter().getItemCount() == 2);
        View anita = laidOut(team).getChildAt(1);
        assertEquals("Anita Verma", text(anita, R.id.txtViewEmpName));
        anita.findViewById(R.id.card_for_employee).performClick();
        Intent started = AppTestSupport.awaitStarted("the profile");
        // The card's click passes the employee's id as the emp_id extra.
        assertEquals("E1002", started.getStringExtra("emp_id"));

        // Launched from the started Intent, so the profile fetches by that id.
        EmployeeProfileActivity profile = AppTestSupport.launch(started, EmployeeProfileActivity.class);
        View page = profile.getWindow().getDecorView();
        AppTestSupport.waitUntil("the profile", () -> "Anita Verma".equals(text(page, R.id.txtViewEmployee_Name)));
        assertEquals("₹28000", text(page, R.id.txtView_salary));
        assertEquals("98000", text(page, R.id.txtRevenue));
        assertEquals("2940", text(page, R.id.txtView_total_incentive));

        profile.findViewById(R.id.txViewAppoinrment).performClick();
        EmployeeAppointments appointments = AppTestSupport.launch(AppTestSupport.awaitStarted("the appointments"), EmployeeAppointments.class);
        final RecyclerView rows = appointments.findViewById(R.id.recycler_view_emp_appointment);
        // At least two, because the second page may already have arrived during the wait.
        AppTestSupport.waitUntil("the first page", () -> rows.getAdapter().getItemCount() >= 2);
        // The first row is read only after layout has created it.
        assertEquals("2400", text(laidOut(rows).getChildAt(0), R.id.txtViewEmp_amount));
        // The list loads the next page (two a page) as it is laid out with room to spare.
        AppTestSupport.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 3
                && laidOut(rows).getChildAt(2).findViewById(R.id.txtViewEmp_customerName) != null
                && "Tanya Mehra".equals(text(rows.getChildAt(2), R.id.txtViewEmp_customerName)));
    }

    @Test
    public void ownerPicksTheSalonWhoseTeamIsListed() {
        AppTestSupport.signIn("9000000001");
        EmployeeActivity list = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EmployeeActivity.class), EmployeeActivity.class);
        final RecyclerView team = list.findViewById(R.id.rec_current_team);
        AppTestSupport.waitUntil("P101's team", () -> team.getAdapter().getItemCount() == 2);
        // Settling first stops the spinner's initial fetch from landing after the P102 request and
        // bringing back P101's team.
        AppTestSupport.settle();
        ((Spinner) list.findViewById(R.id.spnSelect_Salon)).setSelection(1);
        AppTestSupport.waitUntil("P102's team", () -> team.getAdapter().getItemCount() == 1);
        // P102's single member is read from the first row after layout.
        assertEquals("Rohit Malhotra", text(laidOut(team).getChildAt(0), R.id.txtViewEmpName));
    }
}
