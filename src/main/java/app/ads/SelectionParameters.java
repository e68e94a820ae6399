/*
 * Holds track-selection limits, preferred languages, a type filter and overrides, built either as
 * defaults or from a TrackSelectionSettings. The no-argument constructor caps width and height at
 * Integer.MAX_VALUE, enables selection and sets the bitrate cap to 0. It also shares one empty
 * sequence among the three language lists and overrides. The settings constructor copies every
 * field as-is.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;

public class SelectionParameters {

    public final ImmutableSeq preferredAudioLanguages;

    public final ImmutableSeq preferredTextLanguages;

    public final TrackFilter trackTypeFilter;

    public int maxAllowedBitrate;

    public int maxHeight;
    public int maxWidth;
    public final ImmutableSeq preferredVideoLanguages;

    public final HashMap disabledTrackTypes;
    public boolean enabled;
    public final HashSet selectionOverrides;
    public ImmutableSeq overrides;

    @Deprecated
    public SelectionParameters() {
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        enabled = true;
        SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
        preferredTextLanguages = RegularSeq.EMPTY;
        preferredVideoLanguages = preferredTextLanguages;
        preferredAudioLanguages = preferredVideoLanguages;
        this.trackTypeFilter = TrackFilter.DEFAULT;
        this.overrides = preferredAudioLanguages;
        this.maxAllowedBitrate = 0;
        this.disabledTrackTypes = new HashMap<>();
        this.selectionOverrides = new HashSet<>();
    }

    public SelectionParameters(TrackSelectionSettings settings) {
        maxWidth = settings.maxWidth;
        maxHeight = settings.maxHeight;
        enabled = settings.enabled;
        preferredTextLanguages = settings.preferredTextLanguages;
        preferredVideoLanguages = settings.preferredVideoLanguages;
        preferredAudioLanguages = settings.preferredAudioLanguages;
        this.trackTypeFilter = settings.trackTypeFilter;
        this.overrides = settings.overrides;
        this.maxAllowedBitrate = settings.maxAllowedBitrate;
        // The frozen override set and the disabled-type map are copied into new mutable
        // collections, so changes made here do not alter the settings object.
        FrozenSet overrideSet = settings.selectionOverrides;
        this.selectionOverrides = new HashSet<>(overrideSet);
        FrozenMap disabledMap = settings.disabledTrackTypes;
        this.disabledTrackTypes = new HashMap<>(disabledMap);
    }

}
