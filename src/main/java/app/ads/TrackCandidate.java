/*
 * Scores one track against the selection parameters so that tracks can be ranked. It records
 * whether the track is supported, which preferred language matched first and how well, the default
 * and forced flags, and a score against a further language code. selectionLevel is 1 only when the
 * track is supported (honouring allowExceedingCapabilities) and at least one relevance condition
 * holds; otherwise it is 0. compareTo compares these fields in a fixed order.
 */
package app.ads;

public final class TrackCandidate extends TrackInfo implements Comparable {

    public final boolean isSupported;
    public final boolean isDefaultTrack;
    public final boolean isForced;
    public final int matchIndex;
    public final int matchScore;
    public final int roleScore;
    public final int labelScore;
    public final int selectionLevel;

    public TrackCandidate(int rendererIndex, TrackFormat format, int trackIndex, SelectionParameters parameters, int supportLevel, String thirdLangCode) {
        super(rendererIndex, format, trackIndex);
        this.isSupported = TrackScoring.isSupported(supportLevel, false);
        int flags1 = trackFormat.selectionFlags;
        parameters.getClass();
        // In the selection flags, bit 1 marks a default track and bit 2 marks a forced one.
        this.isDefaultTrack = 1 == (flags1 & 1);
        boolean forced = (flags1 & 2) != 0;
        this.isForced = forced;
        FixedList empty;
        // With no preferred languages, a single empty string is tried, so the loop below runs at
        // least once.
        if (parameters.preferredLanguages.isEmpty()) {
            empty = FixedList.of("");
        } else {
            empty = parameters.preferredLanguages;
        }
        int matchedIndex = 0;
        int matchScore = 0;
        // The first preferred language with a positive score wins. If none matches, the index
        // becomes Integer.MAX_VALUE and the score 0. For example, with preferences fr and en and a
        // track that matches only en, the index is 1 and the score is en's score.
        while (true) {
            if (matchedIndex >= empty.size()) {
                matchedIndex = Integer.MAX_VALUE;
                matchScore = 0;
                break;
            }
            matchScore = TrackScoring.languageScore(trackFormat, (String) empty.get(matchedIndex), false);
            if (matchScore > 0) {
                break;
            }
            matchedIndex++;
        }
        this.matchIndex = matchedIndex;
        this.matchScore = matchScore;
        trackFormat.getClass();
        // 0 & flags1 is 0, so roleScore is always 0.
        int roleScore = Integer.bitCount(0 & flags1);
        this.roleScore = roleScore;
        int anyScore = 0;
        trackFormat.getClass();
        // When the further language code normalizes to null, languageScore is called with its flag
        // set to true.
        boolean isEmptyText = TrackScoring.normalizeLanguage(thirdLangCode) == null;
        this.labelScore = TrackScoring.languageScore(trackFormat, thirdLangCode, isEmptyText);
        // The track is relevant if a preferred language matched, or it is a default track, or it
        // is forced and matches the further code. The roleScore clause never holds because
        // roleScore is 0.
        boolean scoreOk = matchScore > 0 || (parameters.preferredLanguages.isEmpty() && roleScore > 0) || this.isDefaultTrack || (forced && labelScore > 0);
        if (TrackScoring.isSupported(supportLevel, parameters.allowExceedingCapabilities) && scoreOk) {
            anyScore = 1;
        }
        this.selectionLevel = anyScore;
    }

    @Override
    public final int getLevel() {
        return selectionLevel;
    }

    @Override
    public final boolean isCompatibleWith(TrackInfo other) {
        // Returns false for every other candidate; an argument that is not a TrackCandidate raises
        // ClassCastException at the cast.
        TrackCandidate otherCandidate = (TrackCandidate) other;
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        return compareCandidates((TrackCandidate) other);
    }

    /**
     * Fields are compared in the order listed. matchIndex uses the reversed ordering, so a lower
     * index wins. isForced uses the reversed ordering when a preferred language matched and the
     * natural ordering otherwise. Because roleScore is always 0, tieBreak is always applied before
     * the result is read.
     */
    public final int compareCandidates(TrackCandidate other) {
        NaturalOrdering natural = Orderings.NATURAL;
        natural.getClass();
        ReverseOrdering reversed = ReverseOrdering.INSTANCE;
        CompareChain cmp = CompareChain.START.compareBooleans(isSupported, other.isSupported)
                .compare(matchIndex, other.matchIndex, reversed)
                .compareInts(matchScore, other.matchScore)
                .compareInts(roleScore, other.roleScore)
                .compareBooleans(isDefaultTrack, other.isDefaultTrack)
                .compare(isForced, other.isForced, matchScore != 0 ? reversed : natural)
                .compareInts(labelScore, other.labelScore);
        if (roleScore == 0) {
            cmp = cmp.tieBreak();
        }
        return cmp.result();
    }
}
