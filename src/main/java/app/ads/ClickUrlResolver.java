/*
 * Finishes a click-tracking URL as an AsyncTransform step once an Integer status arrives. A status
 * other than 1 returns the URL with a status parameter at once. Status 1 registers a rewritten
 * URL, together with the input event, with the attribution registrar. UrlResultMapper then maps
 * that result on the tracker's executor. Parameter names and host values are read from
 * FlagRegistry on each call.
 */
package app.ads;

import android.net.Uri;
import android.view.InputEvent;

import flags.FlagRegistry;
import future.PendingResult;
import measurement.AttributionManager;

public final class ClickUrlResolver implements AsyncTransform {
    public final ClickTracker resolver;
    public final Uri.Builder urlBuilder;
    public final String sourceUrl;
    public final InputEvent inputEvent;

    public ClickUrlResolver(ClickTracker resolver, Uri.Builder urlBuilder, String sourceUrl, InputEvent inputEvent) {
        this.resolver = resolver;
        this.urlBuilder = urlBuilder;
        this.sourceUrl = sourceUrl;
        this.inputEvent = inputEvent;
    }

    @Override
    public final PendingResult apply(Object statusCode) {
        ClickTracker resolver = this.resolver;
        Uri.Builder urlBuilder = this.urlBuilder;
        String source = this.sourceUrl;
        InputEvent inputEvent = this.inputEvent;
        // The input must be an Integer: any other type fails the cast, and null fails unboxing.
        Integer num = (Integer) statusCode;
        int status = num.intValue();
        if (status != 1) {
            FlagKey statusKey = Flags.CLICK_STATUS_PARAM;
            urlBuilder.appendQueryParameter((String) FlagRegistry.INSTANCE.values.get(statusKey), "10");
            return FutureUtils.completed(urlBuilder.toString());
        }
        // Building and calling buildUpon yields a separate builder, so the parameters added below
        // never reach urlBuilder, which UrlResultMapper receives.
        Uri.Builder rebuilt = urlBuilder.build().buildUpon();
        FlagKey flagKey = Flags.CLICK_FLAG_PARAM;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        rebuilt.appendQueryParameter((String) registry.values.get(flagKey), "1");
        FlagKey statusKey = Flags.CLICK_STATUS_PARAM;
        rebuilt.appendQueryParameter((String) registry.values.get(statusKey), "12");
        FlagKey hostMatchKey = Flags.CLICK_HOST_MATCH;
        // The authority is replaced only when the source URL contains the flagged text.
        if (source.contains((CharSequence) registry.values.get(hostMatchKey))) {
            FlagKey hostOverrideKey = Flags.CLICK_HOST_OVERRIDE;
            rebuilt.authority((String) registry.values.get(hostOverrideKey));
        }
        AttributionHolder attribution = resolver.attribution;
        Uri uri = rebuilt.build();
        AttributionManager.Registrar registrar = attribution.registrar;
        return FutureUtils.chain(ChainedFuture.from(registrar.register(uri, inputEvent)), new UrlResultMapper(0, urlBuilder), resolver.executor);
    }
}
