/*
 * Job 53: the training centre lists the chapters per section; a chapter opens its topics, a locked
 * topic only says so, an open one plays from where the employee stopped, and the time watched is
 * stored and unlocks the next topic.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.training.ActivityTraining;
import com.employee.app.training.TrainingFragment;
import com.employee.app.training.training_subchapter.ActivityTrainingSubchapter;
import com.employee.app.training.videoplay.Video;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the training screens under Robolectric and checks that watching a topic unlocks the next
 * one.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Taps a row of a list the app watches with its RecyclerTouchListener. */
    private static void tap(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View child = list.getChildAt(row);
        float x = child.getLeft() + 5;
        float y = child.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 5 pixels inside the row, 50 ms apart, form a short
        // tap rather than a scroll or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView topics(ActivityTrainingSubchapter screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void watchedTimeIsStoredAndUnlocksTheNextTopic() {
        AppTestSupport.signIn("9000000004");
        final ActivityTraining training = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityTraining.class), ActivityTraining.class);
        // A one-element array, because the lambda can only capture effectively final locals yet
        // must hand the found list back.
        final RecyclerView[] chapters = new RecyclerView[1];
        AppTestSupport.waitUntil("the chapters", () -> {
            for (Fragment fragment : training.getSupportFragmentManager().getFragments()) {
                // Picks the fragment whose getVall() is 0, and only once its view exists, since a
                // fragment can be listed before its view is created.
                if (fragment instanceof TrainingFragment && ((TrainingFragment) fragment).getVall() == 0 && fragment.getView() != null) {
                    chapters[0] = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            return chapters[0] != null && chapters[0].getAdapter() != null;
        });
        assertEquals(2, chapters[0].getAdapter().getItemCount());
        // Row 1 of the two chapters must open chapter C2.
        tap(chapters[0], 1);
        Intent chapter = AppTestSupport.awaitStarted("the chapter");
        assertEquals("C2", chapter.getStringExtra("chapterId"));

        final ActivityTrainingSubchapter screen = AppTestSupport.launch(chapter, ActivityTrainingSubchapter.class);
        AppTestSupport.waitUntil("the topics", () -> topics(screen).getAdapter() != null);
        assertEquals(2, topics(screen).getAdapter().getItemCount());
        // Row 1 is still locked, so the tap only shows a toast and starts nothing.
        tap(topics(screen), 1);
        assertEquals("complete previous tutorials", ShadowToast.getTextOfLatestToast());
        tap(topics(screen), 0);
        Intent play = AppTestSupport.awaitStarted("the video");
        assertEquals("T21", play.getStringExtra("chpId"));
        // The seekTo extra is read through Number, so the check passes whether it was stored as an
        // int or a long. 170 is the stored point where the employee stopped.
        assertEquals(170L, ((Number) play.getExtras().get("seekTo")).longValue());

        ActivityController<Video> video = Robolectric.buildActivity(Video.class, play).setup();
        ((VideoView) video.get().findViewById(R.id.video_view)).seekTo(180000);
        video.pause();
        AppTestSupport.waitUntil("the watch time", () -> "Watch time saved".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the subchapter screen's own loaded response, so the wait ends only once that
        // screen has refetched the topics with topic 1 unlocked.
        AppTestSupport.waitUntil("the next topic to open", () -> !screen.getSubchapterResponse().getData().getSubchapters().get(1).isLocked());
        tap(topics(screen), 1);
        assertEquals("T22", AppTestSupport.awaitStarted("the next topic").getStringExtra("chpId"));
    }
}
