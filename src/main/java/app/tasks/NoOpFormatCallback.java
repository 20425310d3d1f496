/*
 * Implements the format-change callback with an empty body, so every notification is ignored.
 */
package app.tasks;

import android.media.MediaFormat;

import media.CodecHandle;

public final class NoOpFormatCallback implements FormatCallback {
    @Override
    public final void onOutputFormatChanged(long presentationTimeUs, long sequenceToken, CodecHandle codec, MediaFormat format) {
    }
}
