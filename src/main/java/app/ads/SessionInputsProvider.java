/*
 * Assembles a SessionInputs object on each get by reading eight providers afresh: the app context,
 * a request key taken from the RequestConfig behind configProvider, and six further values.
 * contextProvider, configProvider and themeProvider are cast to concrete types. They must
 * therefore be an AppContextProvider, a ConfigHolder and an AdConfigProvider respectively, or get
 * throws ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class SessionInputsProvider implements InstanceFactory {
    public final InstanceProvider configProvider;
    public final InstanceProvider itemProvider;
    public final InstanceProvider requestConfigProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider stringProvider;
    public final InstanceProvider themeProvider;
    public final InstanceProvider yieldProvider;
    public final InstanceProvider contextProvider;

    @Override
    public final Object get() {
        Context context = ((AppContextProvider) this.contextProvider).context();
        RequestConfig requestConfig = ((RequestConfig) ((ConfigHolder) this.configProvider).source.get());
        // The key comes from the RequestConfig reached through the config holder's source, while
        // the RequestConfig stored in the result is a separate one from requestConfigProvider.
        String requestKey = requestConfig.details.requestKey;
        a.Checks.checkNotNull(requestKey);
        String text = (String) this.stringProvider.get();
        RequestConfig requestConfig2 = (RequestConfig) this.requestConfigProvider.get();
        Session session = (Session) this.sessionProvider.get();
        AdConfig adConfig = ((AdConfigProvider) this.themeProvider).config();
        Item item = (Item) this.itemProvider.get();
        YieldConfig yieldConfig = (YieldConfig) this.yieldProvider.get();
        return new SessionInputs(context, requestKey, text, requestConfig2, session, adConfig, item, yieldConfig);
    }

    /**
     * The constructor order matches neither the field order nor the SessionInputs order, so match
     * arguments by name when wiring.
     */
    public SessionInputsProvider(AppContextProvider contextProvider, InstanceProvider configProvider, InstanceProvider stringProvider, InstanceProvider requestConfigProvider, InstanceProvider sessionProvider, InstanceProvider themeProvider, InstanceProvider itemProvider, InstanceProvider yieldProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.stringProvider = stringProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.sessionProvider = sessionProvider;
        this.themeProvider = themeProvider;
        this.itemProvider = itemProvider;
        this.yieldProvider = yieldProvider;
    }
}
