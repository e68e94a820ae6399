/*
 * Adapts UnknownFields and MessageBase to a field-set schema. The add methods append a value under
 * a protobuf wire tag. The accessors read, replace or create a message's unknown fields. merge,
 * makeImmutable and writeTo combine, freeze and output them. getMutableUnknownFields swaps the
 * shared EMPTY instance for a new one on the message, and merge builds a new instance when the
 * first argument equals EMPTY, so appends in those cases go to a fresh object.
 */
package app.ads;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFieldSetSchema extends FieldSetSchemaBase {
    /**
     * The tag is the field number shifted left three bits plus the wire type: 0 varint, 5 fixed32,
     * 1 fixed64, 2 length-delimited, 3 start-group; for example, field 4 as fixed32 stores tag 37.
     */
    @Override
    public final void addVarint(int number, long value, Object set) {
        ((UnknownFields) set).store(number << 3, Long.valueOf(value));
    }

    @Override
    public final void addFixed32(int number, int value, Object set) {
        ((UnknownFields) set).store((number << 3) | 5, Integer.valueOf(value));
    }

    @Override
    public final void addFixed64(int number, long value, Object set) {
        ((UnknownFields) set).store((number << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final void addLengthDelimited(Object set, int number, ByteData bytes) {
        ((UnknownFields) set).store((number << 3) | 2, bytes);
    }

    @Override
    public final void addGroup(Object set, int number, Object subSet) {
        ((UnknownFields) set).store((number << 3) | 3, subSet);
    }

    @Override
    public final UnknownFields newUnknownFields() {
        return UnknownFields.newInstance();
    }

    @Override
    public final int getSerializedSize(Object set) {
        return ((UnknownFields) set).serializedSize();
    }

    // Size of the fields written as message-set items; the result is memoized.
    @Override
    public final int sizeOf(Object set) {
        // memoizedSize of -1 marks a size not yet computed; every entry is cast to ByteData, so
        // this works only when all stored values are byte payloads.
        UnknownFields unknownFields = (UnknownFields) set;
        int size = unknownFields.memoizedSize;
        if (size == -1) {
            int total = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteData bytes = (ByteData) unknownFields.objects[i];
                Logger logger = CodedWriter.logger;
                int dataSize = bytes.size();
                int lengthDelim = CodedWriter.varintSize(dataSize) + dataSize;
                int endTag = CodedWriter.varintSize(16);
                int fieldNum = CodedWriter.varintSize(fieldNumber);
                int endGroup = CodedWriter.varintSize(8);
                // Per entry it adds varintSize(8) twice, varintSize(16) with the field number's
                // varint size, and varintSize(24) with the length-prefixed bytes; field 5 with 10
                // bytes gives 1 + 11 + 1 + 1 + 1 + 1 = 16.
                total += CodedWriter.varintSize(24) + lengthDelim + endTag + fieldNum + endGroup + endGroup;
            }
            unknownFields.memoizedSize = total;
            size = total;
        }
        return size;
    }

    @Override
    public final UnknownFields getUnknownFields(Object set) {
        return ((MessageBase) set).unknownFields;
    }

    @Override
    public final UnknownFields getMutableUnknownFields(Object set) {
        UnknownFields fields = ((MessageBase) set).unknownFields;
        // A message still holding the shared EMPTY gets a fresh instance stored on it, so later
        // writes do not touch EMPTY.
        if (fields != UnknownFields.EMPTY) {
            return fields;
        }
        UnknownFields newFields = UnknownFields.newInstance();
        ((MessageBase) set).unknownFields = newFields;
        return newFields;
    }

    @Override
    public final void setUnknownFields(Object set, Object fields) {
        ((MessageBase) set).unknownFields = (UnknownFields) fields;
    }

    @Override
    public final Object makeImmutable(Object unknownFields) {
        UnknownFields fields = (UnknownFields) unknownFields;
        // Freezes in place and returns the same object; merge later refuses to append to it.
        if (fields.isMutable) {
            fields.isMutable = false;
        }
        return unknownFields;
    }

    @Override
    public final void noOpFinish() {
    }

    @Override
    public final Object merge(Object first, Object second) {
        UnknownFields empty = UnknownFields.EMPTY;
        // An empty second argument leaves first unchanged, even when first is immutable.
        if (empty.equals(second)) {
            return first;
        }
        boolean firstIsEmpty = empty.equals(first);
        UnknownFields other = (UnknownFields) second;
        // When first equals EMPTY, the entries of both are concatenated into a new mutable
        // instance, first's then second's, and neither argument changes.
        if (firstIsEmpty) {
            UnknownFields fields = (UnknownFields) first;
            int i = fields.count + other.count;
            int[] dataSize = Arrays.copyOf(fields.tags, i);
            System.arraycopy(other.tags, 0, dataSize, fields.count, other.count);
            Object[] newFields = Arrays.copyOf(fields.objects, i);
            System.arraycopy(other.objects, 0, newFields, fields.count, other.count);
            return new UnknownFields(i, dataSize, newFields, true);
        }
        UnknownFields result = (UnknownFields) first;
        result.getClass();
        if (!other.equals(empty)) {
            // Otherwise second's entries are appended to first in place, which requires first to
            // be mutable.
            if (!result.isMutable) {
                throw new UnsupportedOperationException();
            }
            int i = result.count + other.count;
            result.ensureCapacity(i);
            System.arraycopy(other.tags, 0, result.tags, result.count, other.count);
            System.arraycopy(other.objects, 0, result.objects, result.count, other.count);
            result.count = i;
        }
        return result;
    }

    @Override
    public final void writeTo(Object unknownFields, FieldWriter output) {
        ((UnknownFields) unknownFields).writeTo(output);
    }

    @Override
    public final void makeUnknownFieldsImmutable(Object unknownFields) {
        UnknownFields fields = ((MessageBase) unknownFields).unknownFields;
        if (fields.isMutable) {
            fields.isMutable = false;
        }
    }

    @Override
    public final void replaceUnknownFields(Object mutableSet, Object unknownFields) {
        ((MessageBase) mutableSet).unknownFields = (UnknownFields) unknownFields;
    }
}
