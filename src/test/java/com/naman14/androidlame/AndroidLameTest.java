package com.naman14.androidlame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class AndroidLameTest {

    @Test
    public void monoPcmFromTheRecorderBecomesMp3FramesOf128kbitAt44100Hz() {
        // the voice recorder's settings and buffer sizes
        AndroidLame lame = new LameBuilder().setInSampleRate(44100).setOutChannels(1).setQuality(500)
                .setVbrQuality(9).setOutSampleRate(44100).build();
        short[] pcm = new short[3584];
        byte[] mp3buf = new byte[(int) (7200 + pcm.length * 2 * 1.25)];
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        for (int read = 0; read < 44100; read += pcm.length) {
            for (int i = 0; i < pcm.length; i++) {
                pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (read + i) / 44100));
            }
            mp3.write(mp3buf, 0, lame.encode(pcm, pcm, pcm.length, mp3buf));
        }
        byte[] out = mp3.toByteArray();
        // a second of sound at 128 kbit/s is about 16 kB, less the frames LAME still holds
        assertTrue(out.length > 12000);
        // MPEG-1 Layer III frame header: sync, 128 kbit/s at 44100 Hz, mono
        assertEquals(0xFF, out[0] & 0xFF);
        assertEquals(0xFB, out[1] & 0xFF);
        assertEquals(0x90, out[2] & 0xFC);
        assertEquals(3, (out[3] & 0xC0) >> 6);
    }
}
