/*
 * Plays one fixed remote video in a player view, with a back button that closes the screen. The
 * player is built and started in init, paused in onStop while remembering whether it was playing,
 * resumed in onStart only in that case, and released in onDestroy.
 */
package com.telnolia.hihealthy.sjjk.home.monitor.v;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkquickguideBinding;

public class SJJKQuickGuideActivity extends BaseActivity {
    ActivitySjjkquickguideBinding _binding;
    private ExoPlayer player;
    /**
     * Records in onStop whether playback should restart on the next onStart; it starts false.
     */
    private boolean resumeOnStart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkquickguide);
        // init runs after setContentView because it needs _binding and its player view.
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(it->finish());


        player = new ExoPlayer.Builder(this).build();
        // attach the player to the player view
        _binding.playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri("https://media.example/video/video-q2HEMnaM.mp4");
        player.setMediaItem(mediaItem);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Playback errors are only logged; the screen stays open.
                Log.e("PlayerError", error.getMessage());
            }
            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }
        });

        // start playback
        player.prepare();
        player.play();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first onStart after creation the flag is still false, so playback comes only from
        // init.
        if (player != null && resumeOnStart) {
            player.play();
        }
        // Cleared so that a later onStart does not resume unless onStop sets it again.
        resumeOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            resumeOnStart = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Set to null so any later lifecycle call skips the released player.
            player = null;
        }
    }
}
