package com.ralrirel.masterly.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirel.masterly.ui.utils.ActivityUtils;

import java.io.IOException;

/**
 * Plays one recording at a time for a list row. While it plays, the row's voice icon blinks and its
 * duration text counts down once a second; when the recording ends, the count reaches 0 or it is
 * stopped, the icon and text go back to what the row showed before.
 */
public class PlayService extends Service {

    /**
     * True from the start of a playback until it ends or is stopped.
     */
    public static boolean isPlaying = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * The row the next playback animates.
     */
    private ImageView nextImageView;
    private TextView nextTextView;
    /**
     * The row that plays now, null when none, and the text it shows at rest.
     */
    private ImageView imageView;
    private TextView textView;
    private CharSequence restText;
    private String mark;
    private boolean minutes;
    private int left;
    private int frame;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            frame++;
            imageView.setAlpha((frame % 3 + 1) / 3f);
            handler.postDelayed(this, 300);
        }
    };

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                stopPlayVoiceAnimation();
            } else {
                showLeft();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Also called after a playback error, as no error listener is set.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoiceAnimation();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onDestroy() {
        stopPlayVoiceAnimation();
        mediaPlayer.release();
        super.onDestroy();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    protected void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setImageView(ImageView imageView, TextView textView) {
        nextImageView = imageView;
        nextTextView = textView;
    }

    /**
     * Stops what plays and plays url on the row given to setImageView, counting its text down from
     * seconds: as seconds followed by the row's own mark (12" or 12”), or as
     * ActivityUtils.formatSeconds gives it when minutes is true.
     */
    public void play(String url, int seconds, boolean minutes) {
        stopPlayVoiceAnimation();
        imageView = nextImageView;
        textView = nextTextView;
        restText = textView.getText();
        mark = restText.toString().replaceFirst("^\\d+", "");
        this.minutes = minutes;
        left = seconds;
        setPlaying(true);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayVoiceAnimation();
            return;
        }
        showLeft();
        handler.postDelayed(blink, 300);
        handler.postDelayed(countDown, 1000);
    }

    private void showLeft() {
        textView.setText(minutes ? ActivityUtils.formatSeconds(left) : left + mark);
    }

    /**
     * Stops the sound and the animation and puts the playing row back at rest.
     */
    public void stopPlayVoiceAnimation() {
        handler.removeCallbacks(blink);
        handler.removeCallbacks(countDown);
        mediaPlayer.reset();
        if (imageView != null) {
            imageView.setAlpha(1f);
            textView.setText(restText);
            imageView = null;
            textView = null;
        }
        setPlaying(false);
    }

    /**
     * What a screen calls when it stops or hides.
     */
    public void stopPlayVoiceAnimation2() {
        stopPlayVoiceAnimation();
    }
}
