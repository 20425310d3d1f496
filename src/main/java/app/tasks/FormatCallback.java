/*
 * Single callback that hands a timestamp, a sequence token, the codec and its new MediaFormat to
 * the implementer.
 */
package app.tasks;

import android.media.MediaFormat;

import media.CodecHandle;

/**
 * Told when a codec's output format changes.
 */
public interface FormatCallback {
    void onOutputFormatChanged(long presentationTimeUs, long sequenceToken, CodecHandle codec, MediaFormat format);
}
