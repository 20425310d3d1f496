/*
 * Parses a DVB application information table section (table id 0x74) into AitEntry values. A
 * BitReader skips the header fields and common descriptors, then walks each application, reading
 * its control code and scanning its descriptors for a URL base path (tag 0x02) and a name (tag
 * 0x15). An entry is kept only when both were found. Any other table id, or a section yielding no
 * entry, returns null.
 */
package app.parse;

import buffer.ParseContext;

import decoder.BufferParser;

import metadata.ParseResult;

import util.BitReader;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

// Reads an application information table section into entries of control code and URL
public final class AitParser extends BufferParser {
    @Override
    public final ParseResult parse(ParseContext context, ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0x74) {
            byte[] bytes = byteBuffer.array();
            int bufTrueSize = byteBuffer.limit();
            BitReader bitReader = new BitReader(bufTrueSize, bytes);

            bitReader.skipBits(12);
            int length = bitReader.readBits(12);
            // The section length counts the bytes after its field, and subtracting 4 stops the
            // application loop before the trailing CRC_32. Offsets from bitPosition() are compared
            // with these byte counts and multiplied by eight for seek.
            int bodyEnd = (bitReader.bitPosition() + length) - 4;

            // Skips the remaining fixed header fields, then the common descriptor loop, whose
            // 12-bit length is in bytes.
            bitReader.skipBits(44);
            bitReader.skipBytes(bitReader.readBits(12));

            // Skips the reserved bits and the application loop length, since the loop below is
            // bounded by bodyEnd instead.
            bitReader.skipBits(16);

            ArrayList list = new ArrayList<>();
            String appName;
            String basePath;
            while (bitReader.bitPosition() < (bodyEnd)) {
                bitReader.skipBits(48);
                int controlCode = bitReader.readBits(8);
                bitReader.skipBits(4);
                int descriptorsLength = bitReader.readBits(12);
                int descriptorsEnd = bitReader.bitPosition() + descriptorsLength;

                // Reset for each application so a value found for an earlier application is never
                // reused.
                basePath = null;
                appName = null;
                while (bitReader.bitPosition() < descriptorsEnd) {
                    int descTag = bitReader.readBits(8);
                    int descLength = bitReader.readBits(8);
                    int descriptorEnd = bitReader.bitPosition() + descLength;
                    if (descTag == 0x02) {
                        int transportProtocolLabel = bitReader.readBits(16);
                        bitReader.skipBits(8);
                        if (transportProtocolLabel == 3) {
                            // Each pass overwrites basePath, so when there are several URL entries
                            // the last one wins; URL extensions are read only to be skipped.
                            while (bitReader.bitPosition() < descriptorEnd) {
                                int basePathByteCount = bitReader.readBits(8);
                                byte[] basePathBytes = new byte[basePathByteCount];
                                bitReader.readBytes(basePathByteCount, basePathBytes);
                                basePath = new String(basePathBytes, StandardCharsets.US_ASCII);

                                int urlExtensionsCount = bitReader.readBits(8);
                                for (int i = 0; i < urlExtensionsCount; i++) {
                                    int nextUrlExtensionByteCount = bitReader.readBits(8);
                                    bitReader.skipBytes(nextUrlExtensionByteCount);
                                }
                            }
                        }
                    } else if (descTag == 0x15) {
                        byte[] appNameBytes = new byte[descLength];
                        bitReader.readBytes(descLength, appNameBytes);
                        appName = new String(appNameBytes, StandardCharsets.US_ASCII);
                    }
                    // Seeking to the descriptor end realigns the reader after unknown tags or
                    // partly read bodies.
                    bitReader.seek(descriptorEnd * 0x8);
                }

                bitReader.seek(descriptorsEnd * 0x8);

                if (basePath != null && appName != null) {
                    String concatenatedUrl = basePath.concat(appName);
                    list.add(new AitEntry(controlCode, concatenatedUrl));
                }
            }

            if (!list.isEmpty()) {
                return new ParseResult(list);
            }
        }
        return null;
    }

    public AitParser() {
        super(0);
    }
}
