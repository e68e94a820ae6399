/*
 * Picks the default record passed to BuilderBase: the int form uses SecondaryRecord only for 2 and
 * PrimaryRecord otherwise, the other forms KeyRecord and ListRecord.
 */
package app.ads;

public final class ProviderBase extends BuilderBase implements BuilderView {
    public ProviderBase(int i) {
        super(i != 2 ? PrimaryRecord.defaultInstance() : SecondaryRecord.defaultInstance());
    }

    public ProviderBase(Object obj) {
        super(KeyRecord.defaultInstance());
    }

    public ProviderBase(tags.BuilderTag tag) {
        super(ListRecord.defaultInstance());
    }
}
