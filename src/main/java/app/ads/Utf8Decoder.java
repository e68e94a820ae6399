/*
 * Validates and decodes UTF-8 held in byte arrays by comparing signed bytes against lead and
 * continuation bounds. partialValidate resumes a check that may span chunks, taking and returning
 * a packed state for a sequence cut off at a chunk end. decodeUtf8 turns a range into a String,
 * failing on malformed or truncated input through DecodeException and rethrowing every throwable
 * unchecked.
 */
package app.ads;

public final class Utf8Decoder extends Utf8Codec {

    // Continues validation from a saved state: returns 0 when the input ends on a
    // complete sequence, -1 when it is malformed, otherwise the pending state.
    @Override
    public final int partialValidate(int state, int index, int size, byte[] b) {
        // A nonzero state means an earlier call ended inside a multi-byte sequence; its low byte
        // is that sequence's lead byte, and higher bits hold any bytes already seen.
        if (state != 0) {
            if (index >= size) {
                return state;
            }
            byte raw = (byte) state;
            int next;
            // A signed lead below -32 (0xE0) is a two-byte lead; below -62 it is 0xC0, 0xC1 or a
            // continuation byte, and none of these can start a valid sequence.
            if (raw < -32) {
                if (raw < -62) {
                    return -1;
                }
                next = index + 1;
                // Continuation bytes run from 0x80 to 0xBF, which is -128 to -65 as signed bytes,
                // so anything above -65 breaks the sequence.
                if (b[index] > -65) {
                    return -1;
                }
            } else {
                // Complementing the shifted state recovers the saved second byte in its low byte;
                // zero there means no second byte was saved, so it is read from the input.
                int pending = ~(state >> 8);
                if (raw < -16) {
                    byte byte2 = (byte) pending;
                    if (byte2 == 0) {
                        int after = index + 1;
                        byte2 = b[index];
                        if (after >= size) {
                            return Utf8States.incompleteStateOf(raw, byte2);
                        }
                        index = after;
                    }
                    // After 0xE0 the second byte must be at least 0xA0 (-96) to rule out overlong
                    // forms, and after 0xED it must be below 0xA0 to rule out surrogate code
                    // points.
                    if (byte2 > -65 || raw == -32 && byte2 < -96 || raw == -19 && byte2 >= -96) {
                        return -1;
                    }
                    next = index + 1;
                    if (b[index] > -65) {
                        return -1;
                    }
                } else {
                    int byte2 = (byte) pending;
                    int byte3;
                    if (byte2 == 0) {
                        int after = index + 1;
                        byte2 = b[index];
                        if (after >= size) {
                            return Utf8States.incompleteStateOf(raw, byte2);
                        }
                        index = after;
                        byte3 = 0;
                    } else {
                        byte3 = state >> 16;
                    }
                    if (byte3 == 0) {
                        int after = index + 1;
                        byte third = b[index];
                        if (after >= size) {
                            // Input ends after a four-byte lead and two more bytes: if the lead is
                            // at most 0xF4 and both bytes are continuations, they are packed as
                            // (second << 8) ^ lead ^ (third << 16); otherwise the input fails.
                            return raw <= -12 && byte2 <= -65 && third <= -65 ? byte2 << 8 ^ raw ^ third << 16 : -1;
                        }
                        index = after;
                        byte3 = third;
                    }
                    if (byte2 > -65) {
                        return -1;
                    }
                    byte2 += 112;
                    // Adding 112 and folding the lead's low bits in at bit 28 leaves zero after
                    // the shift only for valid lead and second-byte pairs: F0 90 gives 0 + 0 and
                    // passes, while F4 90 gives 0x40000000, and shifting that right by 30 gives 1,
                    // so it fails.
                    if (byte2 + (raw << 28) >> 30 != 0 || byte3 > -65) {
                        return -1;
                    }
                    next = index + 1;
                    if (b[index] > -65) {
                        return -1;
                    }
                }
            }
            index = next;
        }

        // Skip the leading ASCII run.
        for (; index < size && b[index] >= 0; index++) {}

        while (index < size) {
            int next = index + 1;
            byte raw = b[index];
            if (raw < 0) {
                if (raw >= -32) {
                    if (raw < -16) {
                        // A three-byte lead needs two more bytes; if fewer remain, control reaches
                        // the incomplete-state return below.
                        if (next < size - 1) {
                            int third = next + 1;
                            byte high = b[next];
                            if (high <= -65 && (raw != -32 || high >= -96) && (raw != -19 || high < -96)) {
                                index = third + 1;
                                if (b[third] > -65) {
                                    return -1;
                                }
                                continue;
                            }
                            return -1;
                        }
                    } else if (next < size - 2) {
                        int third = next + 1;
                        int high = b[next];
                        if (high <= -65) {
                            high += 112;
                            if (high + (raw << 28) >> 30 == 0) {
                                int fourth = third + 1;
                                if (b[third] <= -65) {
                                    index = fourth + 1;
                                    if (b[fourth] > -65) {
                                        return -1;
                                    }
                                    continue;
                                }
                                return -1;
                            }
                        }
                        return -1;
                    }
                    // A three- or four-byte sequence cut short by the end of input becomes a
                    // pending state from Utf8States.incompleteStateAt.
                    return Utf8States.incompleteStateAt(b, next, size);
                }
                // A last byte below -32 is returned as the state on its own, to be resumed on the
                // next call.
                if (next >= size) {
                    return raw;
                }
                if (raw >= -62) {
                    index = next + 1;
                    if (b[next] <= -65) {
                        continue;
                    }
                }
                return -1;
            }
            index = next;
        }
        return 0;
    }

    @Override
    public final String decodeUtf8(byte[] b, int offset, int length) {
        try {
            int length2 = b.length;
            // ORing the three values gives a negative result if any one is negative, so one test
            // catches a bad offset, a bad length or a range past the end: b.length 10, offset 4
            // and length 8 give 10 - 4 - 8 = -2.
            if (((length2 - offset - length | offset) | length) < 0) {
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                        length2, offset, length));
            }

            int limit = offset + length;
            // No sequence yields more chars than bytes, since four bytes give two chars, so length
            // slots always suffice; the String is cut to resultIndex at the end.
            char[] content = new char[length];
            int resultIndex = 0;

            while (offset < limit) {
                byte b0 = b[offset];
                if (!(b0 >= 0)) {
                    break;
                }
                ++offset;
                content[resultIndex++] = (char) b0;
            }

            while (offset < limit) {
                int i4 = offset + 1;
                byte b1 = b[offset];
                if (b1 >= 0) {
                    content[resultIndex++] = (char) b1;
                    offset = i4;
                    while (offset < limit) {
                        byte b2 = b[offset];
                        if (!(b2 >= 0)) {
                            break;
                        }
                        ++offset;
                        content[resultIndex++] = (char) b2;
                    }
                    continue;
                }

                if (b1 < -32) {
                    if (i4 >= limit) {
                        throw DecodeException.invalidUtf8();
                    }
                    offset = i4 + 1;
                    byte b3 = b[i4];
                    if (b1 < -62 || Utf8Chars.isNotContinuation(b3)) {
                        throw DecodeException.invalidUtf8();
                    }
                    // The lead keeps 5 payload bits and the continuation 6: bytes 0xC3 0xA9 give
                    // (0x03 << 6) | 0x29 = 0xE9.
                    content[resultIndex++] = (char) ((b1 & 0x1F) << 6 | b3 & 0x3F);
                    continue;
                }

                if (b1 < -16) {
                    if (i4 >= limit - 1) {
                        throw DecodeException.invalidUtf8();
                    }
                    int third = i4 + 1;
                    Utf8Chars.decodeThreeBytes(b1, b[i4], b[third], content, resultIndex);
                    ++resultIndex;
                    offset = third + 1;
                    continue;
                }

                // Any other lead takes the four-byte path, which needs three bytes after the lead
                // and fills two char slots.
                if (i4 >= limit - 2) {
                    throw DecodeException.invalidUtf8();
                }
                int third = i4 + 1;
                byte second = b[i4];
                int fourth = third + 1;
                Utf8Chars.decodeFourBytes(b1, second, b[third], b[fourth], content, resultIndex);
                resultIndex += 2;
                offset = fourth + 1;
            }
            return new String(content, 0, resultIndex);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at run time; the RuntimeException return type
        // only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
