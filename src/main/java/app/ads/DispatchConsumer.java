/*
 * Holds a source and two text values and, for kind 1, passes them to an EventListener's onEvent
 * when accept is called. The fields are mutable; the no-argument constructor sets kind 0 and
 * leaves them null.
 */
package app.ads;

public final class DispatchConsumer implements ValueConsumer, ListenerCall {
    public final int kind;
    public Object source;
    public Object firstText;
    public Object secondText;

    @Override // app.ads.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ((EventListener) obj).onEvent((EventSource) this.source, (String) this.firstText, (String) this.secondText);
                return;
            default:
                StatusListener listener = (StatusListener) obj;
                return;
        }
    }

    /**
     * Kind is the last constructor argument even though it is the first field.
     */
    public DispatchConsumer(Object source, Object firstText, Object secondText, int kind) {
        this.kind = kind;
        this.source = source;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public DispatchConsumer() {
        this.kind = 0;
    }
}
