/*
 * Holds the maximum renderer count for parallel rendering, with a default of 0.
 */
package app.ads;

public final class ParallelRenderingFlags {
    public static final AdFlag maxRenderers = AdFlag.create("gads:parallel_rendering:max_renderers", 0L);
}
