/*
 * Collects shared sentinel objects and constants, static helpers, and minimal default
 * implementations of many interfaces. ProtoHelper has no instance fields and its int constructor
 * ignores the argument, so every instance behaves the same and the named static instances differ
 * only by identity. Lazy uses UNINITIALIZED as its identity sentinel to tell an unset value from a
 * real one. The methods cover fixing match-constraint widgets into solver equations, deciding FIPS
 * compliance, parsing ChaCha20Poly1305 keys, and ASCII-only case conversion and comparison.
 */
package app.util;

import info.syviren.recover.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.logging.Level;

import org.json.JSONObject;

import app.ads.ActionConsumer;
import app.ads.AdAction;
import app.ads.AdExecutors;
import app.ads.AdsComponent;
import app.ads.ByteSequence;
import app.ads.ChaChaKeyProto;
import app.ads.ChaChaKeys;
import app.ads.ChaChaSerialization;
import app.ads.CipherKey;
import app.ads.CipherPrimitive;
import app.ads.EngineSource;
import app.ads.ExtractorSink;
import app.ads.FipsComponent;
import app.ads.FipsUtil;
import app.ads.FixedSeekTable;
import app.ads.FutureUtils;
import app.ads.IndexedAction;
import app.ads.IndexedCallback;
import app.ads.IndexedFunction;
import app.ads.IndexedHandler;
import app.ads.IndexedListener;
import app.ads.IndexedTask;
import app.ads.JsonParser;
import app.ads.JsonSerializer;
import app.ads.KeyParsingStep;
import app.ads.KeyRecord;
import app.ads.MalformedDataException;
import app.ads.MediaInput;
import app.ads.NamedToken;
import app.ads.PrimitiveBuilder;
import app.ads.ProtoKeyRecord;
import app.ads.ProtoParseException;
import app.ads.ProtoRegistry;
import app.ads.SecretData;
import app.ads.SeekSource;
import app.ads.SeekTable;
import app.ads.TextCallback;
import app.ads.TrackSink;
import app.ads.ValueMapper;
import app.ads.ValueSupplier;

import coroutines.DataFlow;
import coroutines.EmptyState;
import coroutines.HandleStub;
import futures.ListenableResult;
import keys.CryptoKey;
import layout.LayoutRoot;
import layout.LayoutWidget;
import solver.EquationSystem;
import state.FlowState;

public class ProtoHelper implements ExtractorSink, SeekSource, JsonParser, JsonSerializer, ValueMapper, EngineSource, ActionConsumer, ValueSupplier, PrimitiveBuilder, FipsComponent, KeyParsingStep, AdsComponent {
    /**
     * Lazy compares its value field against this object by identity, so it must never be an
     * initializer's result, or Lazy would treat the value as still unset on later calls.
     */
    public static final ProtoHelper UNINITIALIZED = new ProtoHelper();

    public static Constructor cachedConstructor;
    public static Method cachedMethod;
    public static Method cachedGetter;
    /**
     * Attribute ids whose positions give the indexes into a TypedArray obtained with this set, so
     * reordering or inserting entries shifts every index read from it.
     */
    public static final int[] RECYCLER_VIEW_ATTRS = {16842948, 16842987, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    /**
     * Named shared instances; because ProtoHelper holds no instance state they behave identically,
     * and only their identity tells them apart.
     */
    public static final ProtoHelper DEFAULT = new ProtoHelper();

    public static final IndexedTask TASK_VARIANT_0 = new IndexedTask(0);

    public static final IndexedCallback CALLBACK_VARIANT_0 = new IndexedCallback(0);

    public static final IndexedTask TASK_VARIANT_2 = new IndexedTask(2);

    public static final ProtoHelper SHARED = new ProtoHelper();

    public static final IndexedHandler HANDLER_VARIANT_3 = new IndexedHandler(3);

    public static final ProtoHelper STUB = new ProtoHelper();

    public static final IndexedAction ACTION_VARIANT_4 = new IndexedAction(4);

    public static final IndexedFunction FUNCTION_VARIANT_3 = new IndexedFunction(3);

    public static final IndexedListener LISTENER_VARIANT_6 = new IndexedListener(6);

    public static final ProtoHelper NO_OP = new ProtoHelper();

    public static final ProtoHelper BLANK = new ProtoHelper();

    public static final ProtoHelper PASSTHROUGH = new ProtoHelper();

    public static final ProtoHelper FALLBACK = new ProtoHelper();

    public static final NamedToken COMPLETING_ALREADY = new NamedToken("COMPLETING_ALREADY", 3);

    public static final NamedToken COMPLETING_WAITING_CHILDREN = new NamedToken("COMPLETING_WAITING_CHILDREN", 3);

    public static final NamedToken COMPLETING_RETRY = new NamedToken("COMPLETING_RETRY", 3);

    public static final NamedToken TOO_LATE_TO_CANCEL = new NamedToken("TOO_LATE_TO_CANCEL", 3);

    public static final NamedToken SEALED = new NamedToken("SEALED", 3);

    public static final EmptyState EMPTY_INACTIVE = new EmptyState(false);

    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    public static final HandleStub HANDLE_STUB = new HandleStub();

    public static boolean[] flags = new boolean[3];

    public ProtoHelper() {
    }

    /**
     * Pins the widget to the container's edges on each axis where the widget's behavior code is 4
     * and the container's is not 2. It adds solver equalities for the anchors and writes the
     * resolved position and size straight into the widget. For example, container width 400 with
     * left margin 16 and right margin 24 gives left 16, right 376, x 16 and width 360; with
     * minWidth 500 the width becomes 500 while the right equality stays at 376.
     */
    public static void applyMatchConstraints(LayoutRoot container, EquationSystem constraintWidgetContainer, LayoutWidget widget) {
        // Both axes start unresolved, so an axis that fails its test below stays at -1 rather than
        // keeping a value from an earlier pass.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int startPos = widget.left.margin;
            int endPos = container.getWidth() - widget.right.margin;
            widget.left.variable = constraintWidgetContainer.createVariable(widget.left);
            widget.right.variable = constraintWidgetContainer.createVariable(widget.right);
            constraintWidgetContainer.addEquality(widget.left.variable, startPos);
            constraintWidgetContainer.addEquality(widget.right.variable, endPos);
            widget.horizontalResolution = 2;
            widget.x = startPos;
            int width = endPos - startPos;
            widget.width = width;
            int minWidth = widget.minWidth;
            // Width is only raised to the minimum, never lowered, and the anchor equalities above
            // are not adjusted to match.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int startPos = widget.top.margin;
            int endPos = container.getHeight() - widget.bottom.margin;
            widget.top.variable = constraintWidgetContainer.createVariable(widget.top);
            widget.bottom.variable = constraintWidgetContainer.createVariable(widget.bottom);
            constraintWidgetContainer.addEquality(widget.top.variable, startPos);
            constraintWidgetContainer.addEquality(widget.bottom.variable, endPos);
            // The baseline is pinned at top margin plus baseline distance, for example 10 + 20 =
            // 30, when the distance is positive or the visibility code is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baseline.variable = constraintWidgetContainer.createVariable(widget.baseline);
                constraintWidgetContainer.addEquality(widget.baseline.variable, widget.baselineDistance + startPos);
            }
            widget.verticalResolution = 2;
            widget.y = startPos;
            int height = endPos - startPos;
            widget.height = height;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Returns whether the current FIPS setting allows an algorithm with this compatibility value.
     * Value 1 is allowed only when FIPS-only mode is off. Any other value is allowed outside
     * FIPS-only mode, and inside it only when Conscrypt reports a BoringSSL FIPS build; for
     * example, compatibility 0 with FIPS-only mode on and Conscrypt absent yields false.
     */
    public static boolean isFipsCompliant(int compatibility) {
        if (compatibility - 1 != 0) {
            if (FipsUtil.useOnlyFips()) {
                Boolean fipsBuild;
                try {
                    // Reflection keeps Conscrypt optional at compile time; a missing class or
                    // method lands in the catch, is logged and counts as not a FIPS build.
                    fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null);
                } catch (Exception e) {
                    FipsUtil.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    fipsBuild = Boolean.FALSE;
                }
                if (!fipsBuild) {
                    return false;
                }
            }
            return true;
        }
        return !FipsUtil.useOnlyFips();
    }

    /**
     * Accepts only records carrying the exact ChaCha20Poly1305Key type URL and throws
     * IllegalArgumentException for any other URL before parsing. The value bytes are parsed as the
     * key proto and only version 0 passes. The key is then built from the output-prefix variant,
     * the proto's key bytes and the record's id requirement, and proto parse failures surface as
     * GeneralSecurityException.
     */
    @Override
    public CryptoKey parseKey(KeyRecord record) throws GeneralSecurityException {
        ProtoKeyRecord serialization = (ProtoKeyRecord) record;
        ByteSequence typeUrlBytes = ChaChaSerialization.typeUrlBytes;
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (ProtoParseException) null;
            }
            ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.value, ProtoRegistry.DEFAULT);
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return ChaChaKeys.create(ChaChaSerialization.toVariant(serialization.outputPrefix), SecretData.copyOf(keyProto.getKeyValue().toByteArray()), serialization.idRequirement);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * The variant argument is ignored, so this builds an instance identical to the no-argument
     * one.
     */
    public ProtoHelper(int variant) {
    }

    /**
     * Each call wraps the receiver in a new FlowState.
     */
    public static final FlowState wrapResult(DataFlow receiver) {
        return new FlowState<>(receiver);
    }

    /**
     * True only when every bit of flag is set in value: value 6 with flag 4 gives true, with flag
     * 5 gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Lowercases only ASCII A to Z and leaves every other char as it is. When the input holds no
     * uppercase ASCII letter, the same instance comes back and no array is allocated; otherwise
     * conversion starts at the first uppercase letter. XOR with 32 switches case because 'A' (65)
     * and 'a' (97) differ by exactly that bit, so "abC1" becomes "abc1".
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = str.toCharArray();
                // Continues from the first uppercase index, since every earlier char was already
                // checked and needs no change.
                for (; i < length; i++) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Attaches a TextCallback built from the message to the future, to run on the
     * AdExecutors.background executor; the call returns without waiting for the future.
     */
    public static void notifyText(ListenableResult future, String message) {
        FutureUtils.addCallback(future, new TextCallback(message, 0), AdExecutors.background);
    }

    /**
     * Mirror of toLowerAscii for a to z: "Hello" becomes "HELLO", and a string with no lowercase
     * ASCII letter comes back as the same instance.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                for (; i < length; i++) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ 32);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Throws MalformedDataException with the message and a null cause when valid is false;
     * otherwise it does nothing.
     */
    public static void requireValid(String message, boolean valid) throws MalformedDataException {
        if (!valid) {
            throw MalformedDataException.create(message, null);
        }
    }

    /**
     * Compares two sequences ignoring case for ASCII letters only. The same instance matches at
     * once, and different lengths never match. Chars that differ must fold to the same letter a to
     * z: 'A' and 'a' both become 97 after OR with 32, giving offset 0 on both sides. '@' and '`'
     * both fold to 96, but the offset wraps to 65535 and fails.
     */
    public static boolean equalsIgnoreCaseAscii(String str, CharSequence charSequence) {
        int length = str.length();
        if (str != charSequence) {
            if (length == charSequence.length()) {
                int index = 0;
                while (index < length) {
                    char charAt = str.charAt(index);
                    char charAt2 = charSequence.charAt(index);
                    if (charAt != charAt2) {
                        // offset from 'a' after folding to lower case; only letters may differ in case
                        char letter = (char) ((charAt | 0x20) - 97);
                        // The offset is an unsigned char, so values below 'a' wrap to large
                        // numbers and the single check against 26 rejects both ends; checking only
                        // the first char's offset suffices because the second must equal it.
                        if (letter >= 26 || letter != (char) ((charAt2 | 0x20) - 97)) {
                            return false;
                        }
                    }
                    index++;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Always throws IllegalStateException, so this instance never supplies a value.
     */
    @Override
    public Object produce() {
        throw new IllegalStateException();
    }

    /**
     * Returns a new table on each call, built from Long.MIN_VALUE + 1 and 0.
     */
    @Override
    public SeekTable createSeekTable() {
        return new FixedSeekTable(-9223372036854775807L, 0L);
    }

    /**
     * Ignores the exception and maps every input to the empty string; an input that is not an
     * Exception fails the cast first.
     */
    @Override
    public Object map(Object obj) {
        Exception exception = (Exception) obj;
        return "";
    }

    /**
     * Runs the action at once on the calling thread.
     */
    @Override
    public void accept(Object obj) {
        ((AdAction) obj).run();
    }

    @Override
    public void startSeek(long position) {
    }

    /**
     * Identity conversion that only casts, so an input of any other type throws
     * ClassCastException.
     */
    @Override
    public JSONObject toJson(Object obj) {
        return (JSONObject) obj;
    }

    /**
     * Returns the same JSONObject, with no copying or parsing.
     */
    @Override
    public Object fromJson(JSONObject json) {
        return json;
    }

    /**
     * With a null provider, the highest-priority installed provider that supplies the algorithm is
     * used; otherwise only the given provider is asked. Either path throws
     * NoSuchAlgorithmException when the algorithm is not supplied.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }

    /**
     * The cast rejects any key that is not a CipherKey with ClassCastException; each call returns
     * a new CipherPrimitive.
     */
    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        CipherKey cipherKey = (CipherKey) key;
        return new CipherPrimitive();
    }

    /**
     * Always reports -1 without reading from the input.
     */
    @Override
    public long read(MediaInput input) {
        return -1;
    }

    /**
     * This method and the other track-sink methods below always throw
     * UnsupportedOperationException.
     */
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSeekTable(SeekTable seekTable) {
        throw new UnsupportedOperationException();
    }
}
