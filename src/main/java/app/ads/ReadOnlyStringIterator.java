/*
 * Read-only list iterator over a StringListSource's items, starting at a given index. Navigation
 * calls go straight to the underlying list iterator, while add, remove and set always throw
 * UnsupportedOperationException.
 */
package app.ads;

import java.util.ListIterator;

public final class ReadOnlyStringIterator implements ListIterator {

    public final ListIterator delegate;

    /**
     * i is the position of the first element that next() will return.
     */
    public ReadOnlyStringIterator(StringListSource source, int i) {
        this.delegate = source.items.listIterator(i);
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    /**
     * The String cast makes a non-String element fail here with ClassCastException instead of
     * reaching the caller unchecked.
     */
    public final Object next() {
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
