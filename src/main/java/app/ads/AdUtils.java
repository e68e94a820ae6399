/*
 * Static helpers plus one stateless class that implements many single-method interfaces. The
 * statics launch a coroutine in a scope, read theme colors and judge a color light by its
 * luminance. They also connect a service client behind a future, configure a CSI reporter,
 * composite colors and escape, xor or concatenate bytes. The instance methods work independently
 * of one another: some cast their argument and delegate (refresh, destroy, wrap a key), others log
 * signals, build extractors, find a FLAC extractor constructor by reflection or fetch a
 * KeyAgreement. No call keeps state in this class; the luminance check reuses only a per-thread
 * scratch array held elsewhere.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.KeyAgreement;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AdUtils implements DefaultValueSupplier, ExtractorSetFactory, ConstructorSupplier, EngineFactory, ItemConsumer, SignalsTransformer, ItemReleaser, FailureListener {
    /**
     * Every AdUtils constant is a separate instance of a class with no instance fields, so they
     * all behave identically and differ only by identity, whichever interface a caller reaches
     * them through.
     */
    public static final AdUtils INSTANCE = new AdUtils();
    public static final AdUtils EXTRACTORS = new AdUtils();
    public static final AdUtils SIGNALS_LOGGER = new AdUtils();
    public static final SelectorTask SELECTOR = new SelectorTask(0);
    public static final AdUtils REFRESHER = new AdUtils();
    public static final ModeCallback MODE_CALLBACK = new ModeCallback(2);
    public static final TaskHandler TASK_HANDLER = new TaskHandler(2);
    public static final AdUtils RELEASER = new AdUtils();
    public static final TaskHandler SECONDARY_TASK_HANDLER = new TaskHandler(4);
    public static final CaseHandler CASE_HANDLER = new CaseHandler(0);
    public static final AdUtils KEY_AGREEMENTS = new AdUtils();
    public static final AdUtils PRIMITIVES = new AdUtils();
    public static final AdUtils FAILURE_IGNORER = new AdUtils();

    public AdUtils() {
    }

    /**
     * Both argument-taking constructors ignore their argument and build the same stateless object
     * as the no-argument one.
     */
    public AdUtils(int i) {
    }

    public AdUtils(Object obj) {
    }

    // Starts the block as a coroutine in the given scope's context.
    public static jobs.StandaloneJob runCoroutine(scopes.ContextScope contextScope, functions.Function2 block) {
        // The launch context is built in two steps. First the scope's context is merged with an
        // empty added context, and copyable elements are copied only when the scope holds any.
        // Then a default dispatcher is supplied if nothing in the result intercepts.
        coroutines.CoroutineContext added = coroutines.EmptyContext.INSTANCE;
        coroutines.CoroutineContext scopeContext = contextScope.context;
        Boolean noCopy = Boolean.FALSE;
        // Folding with the copyable check yields true only when some element of the scope context
        // needs copying; otherwise the scope context is used as is and the fold-and-copy path
        // below is skipped.
        boolean hasCopyable = (Boolean) scopeContext.fold(noCopy, jobs.CopyableCheck.INSTANCE);
        boolean addedHasCopyable = noCopy;
        if (hasCopyable || addedHasCopyable) {
            refs.ObjectRef leftover = new refs.ObjectRef<>();
            leftover.element = added;
            scopeContext = scopeContext.fold(added, new jobs.CopyFolder(leftover));
            if (addedHasCopyable) {
                leftover.element = ((coroutines.CoroutineContext) leftover.element).fold(added, jobs.CopyMerger.INSTANCE);
            }
            // Whatever the folds left in the ObjectRef becomes the added context that is joined to
            // the scope context next.
            added = (coroutines.CoroutineContext) leftover.element;
        }
        coroutines.CoroutineContext combined = scopeContext.plus(added);
        scheduling.DefaultScheduler defaultDispatcher = jobs.Dispatchers.DEFAULT;
        // A context that already carries an interceptor, or is the default dispatcher itself, is
        // kept unchanged; any other context gets the default dispatcher added, so the coroutine
        // has a dispatcher to run on.
        coroutines.CoroutineContext newContext = combined != defaultDispatcher && combined.get(coroutines.Interceptor.Key.INSTANCE) == null ? combined.plus(defaultDispatcher) : combined;
        jobs.StandaloneJob job = new jobs.StandaloneJob<>(newContext, true);
        // The start mode selects how the block begins. Mode 0 dispatches it through the
        // interceptor, and mode 1 creates nothing and just returns the job. Mode 2 creates,
        // intercepts and resumes it with Unit, and mode 3 runs it at once on the calling thread.
        // Any other value throws NoBranchMatchedException.
        int start = enums.StartModes.ordinal(1);
        if (start != 0) {
            if (start != 1) {
                if (start != 2) {
                    if (start != 3) {
                        throw new basics.NoBranchMatchedException();
                    }
                    Object result;
                    undispatched: {
                        try {
                            coroutines.CoroutineContext jobContext = job.context;
                            // The job's thread context is installed for the direct call and
                            // restored in finally, so the caller's thread state comes back even
                            // when the block throws.
                            Object previous = scopes.ThreadContexts.update(jobContext, null);
                            try {
                                refs.FunctionChecks.check(block);
                                // The job serves both as the block's receiver and as its
                                // completion continuation.
                                result = block.invoke(job, job);
                            } finally {
                                scopes.ThreadContexts.restore(jobContext, previous);
                            }
                        } catch (Throwable th) {
                            // A thrown error becomes a failure result and jumps past the
                            // suspension check, straight to resuming the job with that failure.
                            result = keys.KeyBase.createFailure(th);
                            break undispatched;
                        }
                        // A suspended block completes the job later through its continuation, so
                        // the job is returned while still running.
                        if (result == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return job;
                        }
                    }
                    // An immediate value or a captured failure completes the job here.
                    job.resumeWith(result);
                } else {
                    support.Intrinsics.intercepted(support.Intrinsics.createCoroutine(job, job, block)).resumeWith(basics.Unit.INSTANCE);
                }
            }
        } else {
            try {
                common.DispatchedCalls.resumeCancellableWith(support.Intrinsics.intercepted(support.Intrinsics.createCoroutine(job, job, block)), null);
            } catch (Throwable th) {
                // If dispatching throws, the job is first completed with the failure, and then the
                // error still propagates to the caller.
                job.resumeWith(keys.KeyBase.createFailure(th));
                throw th;
            }
        }
        return job;
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        // When the attribute resolves to a resource reference, the color is loaded through
        // ContextColors. An inline value yields value.data directly, and an attribute that does
        // not resolve returns defaultColor. For example, an inline 0xFF112233 gives that color,
        // while an unresolved attribute gives defaultColor.
        TypedValue value = themes.ThemeAttributes.resolve(context, attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? compat.ContextColors.getColor(context, resourceId) : value.data;
        } else {
            color = null;
        }
        return color != null ? color.intValue() : defaultColor;
    }

    public static int getViewColor(View view, int attr) {
        Context context = view.getContext();
        // Unlike getThemeColor there is no fallback: resolution goes through resolveOrThrow with
        // the view's canonical class name. Only after that is the resource or inline data read, in
        // the same way as above.
        TypedValue value = themes.ThemeAttributes.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        return resourceId != 0 ? compat.ContextColors.getColor(context, resourceId) : value.data;
    }

    // A color is light when its relative luminance is above one half.
    public static boolean isLightColor(int color) {
        // Color 0 returns false without any computation; any other value, even opaque black, goes
        // through the full conversion and ignores alpha.
        if (color != 0) {
            // The scratch array lives per thread and is created on first use, so repeated calls
            // allocate nothing and threads never share it.
            ThreadLocal buffers = graphics.ColorMath.XYZ_BUFFER;
            double[] xyz = (double[]) buffers.get();
            if (xyz == null) {
                xyz = new double[3];
                buffers.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each channel is linearized with the sRGB curve: values below 0.04045 are divided by
            // 12.92, and larger ones become ((s + 0.055) / 1.055)^2.4. For example, a channel of
            // 128 gives s ≈ 0.502 and a linear value ≈ 0.216, while 255 gives 1.0.
            double sr = red / 255.0;
            double lr;
            if (sr < 0.04045) {
                lr = sr / 12.92;
            } else {
                lr = Math.pow((sr + 0.055) / 1.055, 2.4);
            }
            double sg = green / 255.0;
            double lg;
            if (sg < 0.04045) {
                lg = sg / 12.92;
            } else {
                lg = Math.pow((sg + 0.055) / 1.055, 2.4);
            }
            double sb = blue / 255.0;
            double lb;
            if (sb < 0.04045) {
                lb = sb / 12.92;
            } else {
                lb = Math.pow((sb + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * lb + (0.3576 * lg + 0.4124 * lr)) * 100.0;
            // Y is relative luminance on a 0–100 scale and is the only component that decides the
            // result. For example, white gives 100 and returns true, while gray 0x808080 gives
            // about 21.6 and returns false.
            double luminance = xyz[1] = (0.0722 * lb + (0.7152 * lg + 0.2126 * lr)) * 100.0;
            xyz[2] = (lb * 0.9505 + (lg * 0.1192 + lr * 0.0193)) * 100.0;
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static final ResultFuture connectClient(Context context, ServiceRequest request) {
        // The holder, the future and both callbacks are linked up before any connection starts, so
        // each callback already holds the same holder and future that the caller receives.
        ConnectionHolder holder = new ConnectionHolder(context);
        ResultFuture future = new ResultFuture(holder);
        ConnectedCallback connectedCallback = new ConnectedCallback(holder, request, future);
        FailedCallback failedCallback = new FailedCallback(holder, future);
        // The client is created with the looper from the AdsRuntime instance, stored in the holder
        // and connected, all while holding holder.lock.
        synchronized (holder.lock) {
            (holder.client = new ServiceClient(context, runtime.AdsRuntime.instance.looperSource.getLooper(), connectedCallback, failedCallback)).connect();
            return future;
        }
    }

    public static final void configureCsi(CsiReporter reporter, CsiConfiguration configuration) {
        // Both checks run before the reporter is modified, so a missing context or an empty
        // afmaVersion leaves the reporter untouched and throws IllegalArgumentException.
        if (configuration.context == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        }
        if (TextUtils.isEmpty(configuration.afmaVersion)) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
        Context context = configuration.context;
        String afmaVersion = configuration.afmaVersion;
        String serverUrl = configuration.serverUrl;
        LinkedHashMap parameters = configuration.parameters;
        reporter.context = context;
        reporter.afmaVersion = afmaVersion;
        reporter.serverUrl = serverUrl;
        (reporter.fileLoggingEnabled = new AtomicBoolean(false)).set((Boolean) CsiFileFlags.WRITE_TO_FILE.getValue());
        if (reporter.fileLoggingEnabled.get()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                reporter.dataFile = new File(externalStorageDirectory, "sdk_csi_data.txt");
            }
        }
        // The configuration's entries are copied into the reporter's own map, and each key and
        // value is cast to String; an entry that is not a String fails with ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            reporter.parameters.put((String) entry.getKey(), (String) entry.getValue());
        }
        // The background task receives the reporter only after its context, version, URL, file
        // setting and parameters are in place.
        AdExecutors.BACKGROUND.execute(new work.IdRunnable(4, reporter));
        HashMap rules = reporter.rules;
        ParameterRule standardRule = ParameterRules.STANDARD;
        // Both action and ad_format share the standard rule, while e gets the extended one.
        rules.put("action", standardRule);
        reporter.rules.put("ad_format", standardRule);
        reporter.rules.put("e", ParameterRules.EXTENDED);
    }

    @Override
    public Object getDefaultValue() {
        // The value is autoboxed, so callers receive an Integer of -1.
        return -1;
    }

    public static int layerColors(float alpha, int background, int overlay) {
        // The overlay's own alpha is scaled by the factor and rounded before compositing. For
        // example, an overlay alpha of 200 with alpha 0.5 becomes 100, and that color is laid over
        // background.
        return graphics.ColorMath.compositeColors(graphics.ColorMath.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    public static int shiftIndex(int i) {
        // Inputs 0 through 13 map to one more (1 through 14); every other input, including 14 and
        // all negatives, maps to 0. For example, 5 gives 6 and 14 gives 0.
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    // Escapes the bytes as a C-style string literal body, using octal for non-printable values.
    public static String escapeBytes(ByteSequence bytes) {
        // The initial capacity equals the byte count, which is only a lower bound, since escapes
        // make the output longer.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int value = bytes.byteAt(i);
            String escaped;
            // Double quote, single quote and backslash each get a backslash prefix before the
            // control-character cases are considered.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                escaped = "\\a";
                                break;
                            case 8:
                                escaped = "\\b";
                                break;
                            case 9:
                                escaped = "\\t";
                                break;
                            case 10:
                                escaped = "\\n";
                                break;
                            case 11:
                                escaped = "\\v";
                                break;
                            case 12:
                                escaped = "\\f";
                                break;
                            case 13:
                                escaped = "\\r";
                                break;
                            default:
                                {
                                    // Bytes outside the printable range 32–126 become a backslash
                                    // and three octal digits, and masking keeps the digits within
                                    // the low eight bits. For example, 200 becomes 3, 1 and 0,
                                    // giving \310; printable bytes are appended as-is.
                                    if (value < 32 || value > 126) {
                                        builder.append('\\');
                                        builder.append((char) ((value >>> 6 & 3) + 48));
                                        builder.append((char) ((value >>> 3 & 7) + 48));
                                        value = (value & 7) + 48;
                                    }
                                    builder.append((char) value);
                                    // The character has already been appended, so the loop skips
                                    // the shared append below.
                                    continue;
                                }
                        }
                    } else {
                        escaped = "\\\\";
                    }
                } else {
                    escaped = "\\'";
                }
            } else {
                escaped = "\\\"";
            }
            builder.append(escaped);
        }
        return builder.toString();
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer x, ByteBuffer y, int length) {
        // All bounds are checked before anything is written, so output is never left half-filled.
        // Afterwards, length bytes are read from each input's current position, and their xor is
        // written to output, advancing all three positions. A length of 0 changes nothing.
        if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    public static byte[] concat(byte[]... arrays) throws GeneralSecurityException {
        // The first pass only sums lengths, so the result array can be allocated once at its exact
        // size. The second pass copies the arrays in order. An empty call returns an empty array,
        // and a null element throws NullPointerException in the first pass.
        int index = 0;
        int total = 0;
        int count;
        while (true) {
            count = arrays.length;
            if (index >= count) {
                break;
            }
            int length = arrays[index].length;
            // Comparing against MAX_VALUE − length detects overflow without overflowing itself.
            // For example, with a running total of 2,000,000,000 and a next length of 200,000,000,
            // the limit is 1,947,483,647, so the call throws.
            if (total > Integer.MAX_VALUE - length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            total += length;
            index++;
        }
        byte[] result = new byte[total];
        int position = 0;
        for (int i = 0; i < count; i++) {
            byte[] array = arrays[i];
            int length = array.length;
            System.arraycopy(array, 0, result, position, length);
            position += length;
        }
        return result;
    }

    public static final byte[] xorBytes(byte[] x, int offsetX, byte[] y, int offsetY, int length) {
        // The check is the rearranged form of offset + length > array length. For example, with x
        // of length 8 and offsetX 4, a length of 4 passes (8 − 4 is not below 4), while a length
        // of 5 is rejected.
        if (x.length - length < offsetX || y.length - length < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        }
        return result;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The FLAC library is looked up by name. Only when isAvailable returns TRUE is the
        // FlacExtractor constructor taking an int returned; otherwise the result is null. A
        // missing class surfaces as ClassNotFoundException to the caller.
        Object available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null);
        if (Boolean.TRUE.equals(available)) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class)
                    .getConstructor(int.class);
        }
        return null;
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map responseHeaders) {
        int defaultFlags = ExtractorConfig.DEFAULT_FLAGS;
        int playerDefault = PlayerDefaults.DEFAULT_VALUE;
        return new MediaExtractor[]{new StreamExtractor(), new ContainerExtractor()};
    }

    @Override
    public Object transform(Object o) throws JSONException {
        // The JSON is logged pretty-printed with an indent of 2, and the same object is returned
        // unchanged; an argument that is not a JSONObject throws ClassCastException.
        JSONObject object = (JSONObject) o;
        utils.AdLog.debug("GMS AdRequest Signals: ");
        utils.AdLog.debug(object.toString(2));
        return object;
    }

    /**
     * The argument must be Refreshable; it is cast and refreshed, with nothing returned.
     */
    @Override
    public void accept(Object o) {
        ((Refreshable) o).refresh();
    }

    /**
     * The argument must be Destroyable; it is cast and destroyed.
     */
    @Override
    public void release(Object o) {
        ((Destroyable) o).destroy();
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider leaves provider selection to KeyAgreement's default lookup; otherwise
        // the named provider is required.
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public Object createPrimitive(keys.KeyBase key) throws GeneralSecurityException {
        // The key must be KeyMaterial; a new KeyPrimitive wrapping it is built on every call.
        KeyMaterial keyMaterial = (KeyMaterial) key;
        return new KeyPrimitive(keyMaterial);
    }

    /**
     * Failures are swallowed: nothing is logged, stored or rethrown.
     */
    @Override
    public void onFailure(Throwable th) {
    }
}
