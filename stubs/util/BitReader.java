// Stand-in for the media player's bit reader over a byte array.
package util;

public final class BitReader {
    public final int limit;
    public final byte[] data;
    private int bit;

    public BitReader(int limit, byte[] data) {
        this.limit = limit;
        this.data = data;
    }

    public int readBits(int count) {
        if (bit + count > limit * 8) throw new IllegalStateException("Read past the limit");
        int value = 0;
        for (int n = 0; n < count; n++, bit++) {
            value = (value << 1) | ((data[bit >> 3] >> (7 - (bit & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bit += count;
    }

    public void skipBytes(int count) {
        bit += count * 8;
    }

    public void readBytes(int count, byte[] dst) {
        for (int n = 0; n < count; n++) dst[n] = (byte) readBits(8);
    }

    // Answers the byte position.
    public int bitPosition() {
        return bit >> 3;
    }

    public void seek(int bitPosition) {
        bit = bitPosition;
    }
}
