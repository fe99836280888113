// Stand-in for TAndroidLame's LameBuilder (com.naman14.androidlame, not served by any registry): collects the encoder
// settings the app sets and builds an AndroidLame, which encodes with the pure-Java LAME port jump3r.
package com.naman14.androidlame;

public class LameBuilder {
    int inSampleRate = 44100;
    int outSampleRate;
    int outChannel = 2;
    int outBitrate = 128;
    int quality = 5;
    // used only in VBR mode, which stays off (the default) here, as in LAME
    int vbrQuality = 5;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannel) {
        this.outChannel = outChannel;
        return this;
    }

    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public LameBuilder setVbrQuality(int vbrQuality) {
        this.vbrQuality = vbrQuality;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
