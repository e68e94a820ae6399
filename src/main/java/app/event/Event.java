package app.event;

/**
 * Immutable event with code, payload, and priority.
 *
 * @param <T> the type of the payload of the event.
 */
public final class Event<T> extends EventBase<T> {
	/** Optional code for this event; always null here. */
	public final Integer code = null;
	/** The payload of this event. */
	public final T payload;
	/** The priority of this event. */
	public final Priority priority;

	@Override
	public final String toString() {
		return new StringBuilder("Event{")
				.append("code=").append(code)
				.append(", payload=").append(payload)
				.append(", priority=").append(priority)
				.append("}")
				.toString()
		;
	}

	/**
	 * The payload is cast without a check, so a wrong type only fails where the payload is read;
	 * priority is always Priority.DEFAULT.
	 */
	public Event(final Object payload) {
		super();
		this.payload = (T) payload;
		this.priority = Priority.DEFAULT;
	}

	@Override
	public final Integer getCode() {
		return this.code;
	}

	@Override
	public final T getPayload() {
		return this.payload;
	}

	@Override
	public final Priority getPriority() {
		return this.priority;
	}

	/**
	 * Equal to any EventBase with matching code, payload and priority; a null payload throws here
	 * and in hashCode.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof EventBase)) return false;
		final EventBase<?> other = (EventBase<?>) o;
		boolean result = true;
		result = result && ((code == null)
				? other.getCode() == null
				: code.equals(other.getCode()));
		result = result && payload.equals(other.getPayload());
		result = result && priority.equals(other.getPriority());
		return result;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		// Each field is folded in by multiplying by 1000003 and XOR-ing its hash, so field order
		// changes the result.
		result = result * 1000003 ^ (code == null ? 0 : code.hashCode());
		result = result * 1000003 ^ payload.hashCode();
		result = result * 1000003 ^ priority.hashCode();
		return result;
	}
}
