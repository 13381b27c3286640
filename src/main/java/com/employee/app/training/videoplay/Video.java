/*
 * Training video player (started by ActivityTrainingSubchapter with the extras "url", "chpId" and
 * "seekTo" in seconds): plays the video from that point in a VideoView and, whenever the screen
 * is left, posts the position reached as a sticky VideowtchEvent, which ActivityTrainingSubchapter
 * picks up to hand to MyJobIntentService and submit as the watch time.
 */
package com.employee.app.training.videoplay;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.employee.app.Events.VideowtchEvent;
import com.employee.app.R;

import org.greenrobot.eventbus.EventBus;

public class Video extends AppCompatActivity {

    private VideoView videoView;
    private ProgressBar progressBar;
    private String chapterId;
    /**
     * Where playback starts (again) once the video is prepared; updated whenever the screen is
     * left, because VideoView drops its player when its surface goes away.
     */
    private int positionMs;
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progress_video);

        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        chapterId = extras.getString("chpId");
        // The caller puts an int 0 for a finished video and the stored long otherwise.
        Object seekTo = extras.get("seekTo");
        long seekSeconds = seekTo instanceof Number ? ((Number) seekTo).longValue() : 0;
        positionMs = (int) (seekSeconds * 1000);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                if (!completed) {
                    videoView.seekTo(positionMs);
                    videoView.start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                finish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Video.this, R.string.u3_video_error, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (completed) {
            positionMs = videoView.getDuration();
        } else if (videoView.getCurrentPosition() > 0) {
            positionMs = videoView.getCurrentPosition();
        }
        videoView.pause();
        // Sticky, because ActivityTrainingSubchapter registers only when it is started again;
        // a later post replaces this one.
        VideowtchEvent event = new VideowtchEvent();
        event.setChapterId(chapterId);
        event.setSeekInSeconds(String.valueOf(positionMs / 1000));
        EventBus.getDefault().postSticky(event);
    }
}
