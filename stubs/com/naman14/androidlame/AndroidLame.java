// Stand-in for TAndroidLame's AndroidLame (com.naman14.androidlame, not served by any registry; the real one wraps
// the native LAME): encodes 16-bit PCM to MP3 frames with de.sciss:jump3r, a pure-Java port of LAME, at a constant
// 128 kbit/s (LAME's default when VBR is off).
package com.naman14.androidlame;

import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;

import de.sciss.jump3r.lowlevel.LameEncoder;

public class AndroidLame {
    private final LameEncoder encoder;
    private final int channels;

    AndroidLame(LameBuilder builder) {
        channels = builder.outChannel;
        AudioFormat pcm = new AudioFormat(builder.inSampleRate, 16, channels, true, false);
        Map<String, Object> settings = new HashMap<>();
        settings.put(LameEncoder.P_BITRATE, builder.outBitrate);
        // LAME's qualities run from 0 (best) to 9 (fastest); it takes a value beyond them as the nearest one
        settings.put(LameEncoder.P_QUALITY, Math.max(0, Math.min(9, builder.quality)));
        settings.put(LameEncoder.P_VBR, false);
        float outRate = builder.outSampleRate > 0 ? builder.outSampleRate : AudioSystem.NOT_SPECIFIED;
        AudioFormat mp3 = new AudioFormat(LameEncoder.MPEG1L3, outRate, AudioSystem.NOT_SPECIFIED, channels,
                AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false, settings);
        encoder = new LameEncoder(pcm, mp3);
    }

    /**
     * Encodes {@code samples} samples per channel (only the left buffer when the output is mono) into mp3buf and
     * returns the number of MP3 bytes written there, 0 while LAME still gathers a frame.
     */
    public int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, p = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short s = c == 0 ? buffer_l[i] : buffer_r[i];
                pcm[p++] = (byte) s;
                pcm[p++] = (byte) (s >> 8);
            }
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    /** Writes the last MP3 frames, which LAME still holds, into mp3buf and returns their number of bytes. */
    public int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    /** Frees the encoder. */
    public void close() {
        encoder.close();
    }
}
