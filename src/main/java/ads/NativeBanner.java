package ads;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;

/**
 * The main screen's native banner: its ad unit, its request and the view that shows it.
 */
public final class NativeBanner {
    public interface Listener {
    }

    public final String adUnitId;
    public final TemplateView templateView;
    /**
     * Read once, when the banner is built; a request set later is not seen, and this stays null if
     * none was set yet.
     */
    public final AdRequest adRequest = AdSettings.adRequest;
    public Listener listener;

    public NativeBanner(String adUnitId, TemplateView templateView) {
        this.adUnitId = adUnitId;
        this.templateView = templateView;
    }
}
