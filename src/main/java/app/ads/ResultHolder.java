package app.ads;

/**
 * Abstract base with no members of its own.
 */
public abstract class ResultHolder extends BaseComponent {
}
