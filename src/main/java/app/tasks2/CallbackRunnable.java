/*
 * Packs one of several deferred actions into a Runnable, with kind choosing how run() casts and
 * uses the three stored objects. Kind 0 runs a block for a suspendable task unless a shared cancel
 * flag is set, and reports the result or the thrown error to the task's callback. Kind 1 forwards
 * a WebViewClient requestLoading event to Dart over a Pigeon BasicMessageChannel. Kind 2 hands a
 * payload to a router listener's target, and any other kind calls into PixelCopyStrategy.
 */
package app.tasks2;

import kotlin.collections.CollectionsKt;

import app.webview.pigeon.ChannelHandler;

import concurrent.Suspendable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import media.Layer;
import media.Payload;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import player.Router;

import webview.ProxyApi;
import webview.ProxyInstanceManager;
import webview.Registrar;
import webview.Reply;
import webview.WebViewIds;

import android.util.Pair;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunnable implements Runnable {
    // Selects which action run() performs
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind; the casts at the top of each case in
     * run() show what each holds.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    Suspendable.Callback callback = (Suspendable.Callback) this.second;
                    Lambda block = (Lambda) this.third;
                    // The flag is read once, before the block starts, so setting it later does not
                    // stop a block that is already running.
                    if (!cancelled.get()) {
                        try {
                            // A normal return resumes the callback with the block's value; any
                            // Throwable, including Errors, goes to fail instead.
                            callback.resume(((Function0) block).invoke());
                        } catch (Throwable error) {
                            callback.fail(error);
                        }
                    }
                    return;
                }
            case 1:
                {
                    WebViewIds.Client client = (WebViewIds.Client) this.first;
                    WebView webView = (WebView) this.second;
                    WebResourceRequest webResourceRequest = (WebResourceRequest) this.third;
                    ProxyApi proxyApi = client.api;
                    Reply reply = new Reply();
                    proxyApi.getClass();
                    Intrinsics.checkNotNullParameter(webView, "webViewArg");
                    Intrinsics.checkNotNullParameter(webResourceRequest, "requestArg");
                    Registrar registrar = (ProxyInstanceManager) proxyApi.registrar;
                    registrar.getClass();
                    // The event is sent only while the client is still held in the registrar's
                    // instances.
                    if (!registrar.instances.contains(client)) {
                        ChannelHandler.createError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                    } else {
                        // The channel message is the list [client, webView, request], in that
                        // order, encoded with the registrar's codec.
                        Object[] callArgs = {client, webView, webResourceRequest};
                        String identifier = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
                        BinaryMessenger messenger = registrar.messenger;
                        MessageCodec codec = registrar.codec();
                        new BasicMessageChannel<>(messenger, identifier, codec, null).send(CollectionsKt.listOf(callArgs), new ChannelHandler(8, reply));
                    }
                    return;
                }
            case 2:
                {
                    Router.Listener listener = (Router.Listener) this.first;
                    Pair pair1 = (Pair) this.second;
                    Payload payload = (Payload) this.third;
                    // The pair carries an Integer and a Layer.Key, which are passed with the
                    // payload in that order.
                    listener.outer.target.deliver((Integer) pair1.first, (Layer.Key) pair1.second, payload);
                    return;
                }
            default:
                PixelCopyStrategy.a((PixelCopyStrategy) this.first, (ViewHierarchyNode) this.second, (View) this.third);
                return;
        }
    }

    /**
     * Builds a kind 0 runnable; ScopeCallbackTask uses it with a flag that a kind 0 UiDispatchTask
     * sets on cancellation.
     */
    public CallbackRunnable(AtomicBoolean cancelled, Suspendable.Callback callback, Function0 block) {
        this.kind = 0;
        this.first = cancelled;
        this.second = callback;
        this.third = (Lambda) block;
    }
}
