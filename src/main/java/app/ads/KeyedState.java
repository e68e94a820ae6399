/*
 * Pairs a key with a new ValueStore and ready/dirty flags; equality and hashing use only the key,
 * so instances match by key in maps or sets.
 */
package app.ads;

public final class KeyedState {

  public boolean ready;
  public boolean dirty;
  public final Object key;
  public ValueStore store;

  public KeyedState(Object key) {
    this.key = key;
    this.store = new ValueStore();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Key must be non-null, since equals and hashCode both dereference it.
    return obj != null
        && getClass() == obj.getClass()
        && this.key.equals(((KeyedState) obj).key);
  }

  @Override
  public final int hashCode() {
    return this.key.hashCode();
  }
}
