/*
 * One class that serves several unrelated roles, picked by kind at construction; host and delegate
 * hold the objects for that role. Kind 1 adds emoji support to an EditText, and kind 2 registers a
 * purchases-updated broadcast receiver. Kind 4 runs a batch of asynchronous tasks in sequence, and
 * kind 5 forwards native display sessions and reports their errors. Other kinds passed to dispatch
 * send a named message. Each method casts host and delegate to the types of one role, so calling
 * it on a helper of another kind raises ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedReceiver;
import billing.ResultListenerHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;

public final class MultiModeHelper implements ResultCallback, ValueConsumer, supply.ObjectSupplier {
    /**
     * Fixed at construction; dispatch and onFailure branch on it, and other methods assume the
     * matching kind.
     */
    public final int kind;
    public  Object host;
    public  Object delegate;

    @Override
    public final void dispatch(Object value) {
        // Kind 4 receives a TaskBatch, kind 5 a DisplaySession, and every other kind a
        // MessageSink.
        switch (kind) {
            case 4: {
                List taskCreator = ((TaskBatch) value).tasks;
                ResultCallback callback = (ResultCallback) host;
                BatchRunner runner = (BatchRunner) delegate;
                // Tasks run one after another on the runner's executor. Before each step, a
                // catching stage with TaskFallback absorbs any failure of the chain so far. For
                // tasks A and B the chain is: immediate(null), then catch, then step A, then
                // catch, then step B, and ChainCompletion runs last.
                if (taskCreator != null && !taskCreator.isEmpty()) {
                    concurrent.AsyncResult chain = FutureUtils.immediate(null);
                    for (concurrent.AsyncResult task : (List<concurrent.AsyncResult>) taskCreator) {
                        chain = FutureUtils.transform(FutureUtils.catching(chain, Throwable.class, new TaskFallback(0, callback), runner.executor), new TaskChainStep(runner, callback, task), runner.executor);
                    }
                    FutureUtils.addCallback(chain, new ChainCompletion(runner, callback), runner.executor);
                    return;
                }
                // A null or empty task list skips chaining and runs a mode-2 CallbackRunnable on
                // the executor at once.
                runner.executor.execute(new CallbackRunnable(2, callback));
                return;
            }
            case 5: {
                View view = (View) host;
                NativeDisplayManager manager = (NativeDisplayManager) delegate;
                DefaultSet defaults = NativeDisplayManager.DEFAULTS;
                manager.onViewReady(view, (DisplaySession) value);
                return;
            }
            // host is used as the message name and delegate as its payload; the kind 6 constructor
            // fills them with "sendMessageToNativeJs" and the given map.
            default: {
                ((MessageSink) value).send((String) host, (Map) delegate);
                return;
            }
        }
    }

    /**
     * Kind 2: the receiver gets this helper as its owner, which lets registerPurchaseReceiver
     * reach both the context and the receiver through it.
     */
    public MultiModeHelper(Context context, PurchasesResponseListener purchasesResponseListener, ResultListenerHolder resultListenerHolder) {
        kind = 2;
        host = context;
        delegate = new PurchasesUpdatedReceiver(this, purchasesResponseListener, resultListenerHolder);
    }

    /**
     * Kind 1: host is the EditText and delegate is its EmojiEditHelper, which the emoji methods
     * below rely on.
     */
    public MultiModeHelper(EditText editText) {
        kind = 1;
        host = editText;
        delegate = new emojitext.EmojiEditHelper(editText);
    }

    /**
     * Kind 3 leaves host and delegate null.
     */
    public MultiModeHelper() {
        kind = 3;
    }

    /**
     * Generic constructor; it differs from the one below only in argument order.
     */
    public MultiModeHelper(Object delegate, Object host, int i) {
        kind = i;
        this.delegate = delegate;
        this.host = host;
    }

    public MultiModeHelper(Map map) {
        kind = 6;
        host = "sendMessageToNativeJs";
        delegate = map;
    }

    public MultiModeHelper(Object host, int i, Object delegate) {
        kind = i;
        this.host = host;
        this.delegate = delegate;
    }

    /**
     * Number key listeners and listeners that are already EmojiKeyListener are returned unchanged,
     * and null stays null. Any other listener is wrapped in an EmojiKeyListener.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        ((emojitext.EmojiEditHelper) delegate).impl.getClass();
        if (keyListener instanceof emojitext.EmojiKeyListener) {
            return keyListener;
        }
        return keyListener == null ? null : !(keyListener instanceof NumberKeyListener) ? new emojitext.EmojiKeyListener(keyListener) : keyListener;
    }

    /**
     * Reads the boolean at index 14 of the text view attributes, treating an absent value as
     * enabled. The finally block releases the TypedArray even if reading throws, and then the
     * state is applied.
     */
    public final void readEmojiAttributes(AttributeSet attributeSet, int i) {
        boolean enabled;
        TypedArray obtainStyledAttributes = ((EditText) host).getContext().obtainStyledAttributes(attributeSet, support.Styleables.textViewAttrs, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        applyEmojiState(enabled);
    }

    @Override
    public final void onFailure(Throwable error) {
        switch (kind) {
            // Kind 4 passes the error to the callback first, then schedules a mode-8 TaskRunnable
            // for the runner on the background executor.
            case 4: {
                ((ResultCallback) host).onFailure(error);
                AdExecutors.backgroundExecutor.execute(new client.TaskRunnable(8, (BatchRunner) delegate));
                return;
            }
            case 5: {
                // Kind 5 reports the error only when the reportOmidErrors flag is on; in every
                // other case the failure is dropped.
                ConfigFlag flag = Flags.reportOmidErrors;
                if (((Boolean) client.ClientConfig.instance.flags.get(flag)).booleanValue()) {
                    core.AdRuntime.instance.errorReporter.report("omid native display exp", error);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Registers the receiver at most once. The registered flag is checked and set while holding
     * the receiver's lock, so concurrent calls cannot register it twice.
     */
    public final void registerPurchaseReceiver(boolean enabled) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) host).getApplicationContext().getPackageName();
        // The filter listens for both the purchases-updated action and the alternative-billing
        // action.
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) delegate;
        Context context = (Context) host;
        synchronized (receiver) {
            if (receiver.registered) {
                return;
            }
            // API 33 and later register through the q0_2.e call; older versions call
            // registerReceiver directly. Both paths use the receiver held by the owner.
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.appcompat.widget.q0_2.e(context, (PurchasesUpdatedReceiver) receiver.owner.delegate, intentFilter);
            } else {
                ((Context) receiver.owner.host).getApplicationContext().getPackageName();
                context.registerReceiver((PurchasesUpdatedReceiver) receiver.owner.delegate, intentFilter);
            }
            receiver.registered = true;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 7: {
                Event event = (Event) obj;
                return;
            }
            default: {
                Event event = (Event) obj;
                return;
            }
        }
    }

    @Override
    public final Object create() {
        // Wraps the host component with the default strategy, after checking that the strategy is
        // non-null.
        supply.Component component = (supply.Component) host;
        supply.Strategy strategy = supply.Strategies.DEFAULT;
        checks.Conditions.checkNotNull(strategy);
        return new supply.ComponentHandle(component, strategy);
    }

    /**
     * A null connection gives null. A connection that is already an EmojiInputConnection is
     * returned as is; any other connection is wrapped around the helper's EditText.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        emojitext.EmojiEditHelper helper = (emojitext.EmojiEditHelper) delegate;
        InputConnection wrapped = inputConnection;
        if (inputConnection != null) {
            emojitext.EmojiEditHelper.Internal internal = helper.impl;
            internal.getClass();
            if (!(inputConnection instanceof emojitext.EmojiInputConnection)) {
                wrapped = new emojitext.EmojiInputConnection(internal.editText, inputConnection, editorInfo);
            }
            return wrapped;
        }
        helper.getClass();
        return null;
    }

    /**
     * Acts only when the state actually changes. Any pending init callback is first removed from
     * EmojiCompat's callback list while EmojiCompat's init write lock is held. When enabling, the
     * current EmojiCompat load state is applied to the EditText right away.
     */
    public final void applyEmojiState(boolean enabled) {
        emojitext.EmojiTextWatcher watcher = ((emojitext.EmojiEditHelper) delegate).impl.textWatcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                emojitext.EmojiTextWatcher.InitCallback callback = watcher.initCallback;
                emojiCompat.getClass();
                util.Guard.notNull(callback, "initCallback cannot be null");
                ((ReadWriteLock) emojiCompat.mInitLock).writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) emojiCompat.mInitLock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                emojitext.EmojiTextWatcher.applyLoadState(watcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }
}
