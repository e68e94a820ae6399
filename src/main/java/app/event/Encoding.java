/*
 * Value object for an encoding name, compared and hashed by the name alone.
 */
package app.event;

/**
 * Encoding.
 */
public final class Encoding {
	/** Name of this encoding. */
	public final String name;

	@Override
	public final String toString() {
		return "Encoding{" + "name=\"" + this.name + "\"}";
	}

	public Encoding(final String name) {
		// Rejecting null here lets equals and hashCode use name without checks.
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		this.name = name;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Encoding)) return false;
		final Encoding that = (Encoding) o;
		return this.name.equals(that.name);
	}

	@Override
	public final int hashCode() {
		final int result = 1;
		// Since result is 1, the hash is 1000003 ^ name.hashCode().
		return result * 1000003 ^ this.name.hashCode();
	}
}
