/*
 * Read-only view that maps each integer code in the backing list to an AdFormatType on access, so
 * its size and contents follow the backing list.
 */
package app.ads;

import java.util.AbstractList;
import java.util.List;

public final class AdFormatTypeList extends AbstractList {
    public final List source;

    public AdFormatTypeList(IntegerList source) {
        this.source = source;
    }

    @Override // java.util.AbstractList
    public final Object get(int i) {
        AdFormatType type = AdFormatType.forNumber((Integer) this.source.get(i));
        // When forNumber returns null for a code, the element comes back as
        // AD_FORMAT_TYPE_UNSPECIFIED.
        return type == null ? AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED : type;
    }

    @Override // java.util.AbstractList
    public final int size() {
        return this.source.size();
    }
}
