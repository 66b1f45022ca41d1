/*
 * MediaPlayer.OnPreparedListener that, inside onPrepared, sets a fixed remote WAV as the data
 * source of the player it is given, registers itself on it, prepares it synchronously and starts
 * playback. Errors are only printed.
 */
package com.galdaria.nagoriktv.tasks;

import android.media.MediaPlayer;

public class PlayAudioTrackFromServer implements MediaPlayer.OnPreparedListener {

    MediaPlayer mp = new MediaPlayer();

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            mp.setDataSource("http://file-store.example/complaint-picture/c42ca585-f765-44b0-9a80-7e48b86147e3-audio-10.wav");
            mp.setOnPreparedListener(this);
            mp.prepare();
            mp.start();

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
