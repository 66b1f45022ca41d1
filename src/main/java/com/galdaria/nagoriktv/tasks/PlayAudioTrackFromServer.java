package com.galdaria.nagoriktv.tasks;

import android.media.MediaPlayer;

import java.io.FileInputStream;

public class PlayAudioTrackFromServer implements MediaPlayer.OnPreparedListener {

    MediaPlayer mp = new MediaPlayer();

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            FileInputStream fis = new FileInputStream("http://file-store.example/complaint-picture/c42ca585-f765-44b0-9a80-7e48b86147e3-audio-10.wav");
            mp.setDataSource(fis.getFD());
            mp.setOnPreparedListener(this);
            mp.prepare();
            mp.start();

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
