/*
 * Runs one of two deferred actions chosen by kind, each set by its own constructor. Kind 0,
 * created by TaskSubmitter, runs a block on an executor thread inside an optional trace section.
 * It reports success or failure both to a q_2 callback and to the suspendable task's completion.
 * Kind 1 forwards a WebViewClient onReceivedLoginRequest event, with realm, account and args, to
 * Dart over a Pigeon BasicMessageChannel.
 */
package app.tasks2;

import kotlin.collections.CollectionsKt;

import app.webview.pigeon.ChannelHandler;

import concurrent.Suspendable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import support.Tracer;

import trace.Tracing;

import webview.ProxyApi;
import webview.ProxyInstanceManager;
import webview.Registrar;
import webview.Reply;
import webview.WebViewIds;

import android.webkit.WebView;

public final class DispatchTask implements Runnable {
    // Selects which of the two actions run() performs
    public final int kind;
    /**
     * For kind 0, receiver is the Tracer and label is the trace section name; for kind 1, receiver
     * is the WebView client and label is the realm.
     */
    public final Object receiver;
    public final String label;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 0: first is the block, second is the q_2 callback and third is the task's
     * completion.
     */
    public DispatchTask(Tracer receiver, String label, Function0 first, androidx.lifecycle.q_2 second, Suspendable.Callback third) {
        kind = 0;
        this.receiver = receiver;
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Tracer tracer = (Tracer) this.receiver;
                    Function0 block = (Function0) this.first;
                    androidx.lifecycle.q_2 callback = (androidx.lifecycle.q_2) this.second;
                    Suspendable.Callback completion = (Suspendable.Callback) this.third;
                    tracer.getClass();
                    // Tracing is read once, so begin and end stay paired even if tracing is
                    // switched while the block runs.
                    boolean tracing = Tracing.isEnabled();
                    try {
                        if (tracing) {
                            tracer.begin(label);
                        }
                        try {
                            block.invoke();
                            Outcome.State.Success success = Outcome.SUCCESS;
                            // The callback hears the outcome before completion resumes, and the
                            // same SUCCESS object goes to both.
                            callback.b(success);
                            completion.resume(success);
                        } catch (Throwable cause) {
                            // On failure the callback gets a Failure wrapping the cause and
                            // completion fails with that cause; nothing is rethrown from here.
                            callback.b(new Outcome.State.Failure(cause));
                            completion.fail(cause);
                        }
                    } finally {
                        // Runs in finally, so the trace section is closed even when the block, the
                        // callback or completion throws.
                        if (tracing) {
                            tracer.end();
                        }
                    }
                    return;
                }
            default:
                {
                    WebViewIds.Client client = (WebViewIds.Client) this.receiver;
                    WebView webView = (WebView) this.first;
                    String account = (String) this.second;
                    String args = (String) this.third;
                    ProxyApi proxyApi = client.api;
                    Reply reply = new Reply();
                    proxyApi.getClass();
                    Intrinsics.checkNotNullParameter(webView, "viewArg");
                    Intrinsics.checkNotNullParameter(label, "realmArg");
                    Intrinsics.checkNotNullParameter(args, "argsArg");
                    Registrar registrar = (ProxyInstanceManager) proxyApi.registrar;
                    registrar.getClass();
                    if (!registrar.instances.contains(client)) {
                        ChannelHandler.createError("missing-instance-error", "Callback to `WebViewClient.onReceivedLoginRequest` failed because native instance was not in the instance manager.", "");
                    } else {
                        // The argument order is client, view, realm, account, args; account and
                        // args come from second and third.
                        Object[] callArgs = {client, webView, label, account, args};
                        String identifier = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest";
                        BinaryMessenger messenger = registrar.messenger;
                        MessageCodec codec = registrar.codec();
                        new BasicMessageChannel<>(messenger, identifier, codec, null).send(CollectionsKt.listOf(callArgs), new CallbackAdapter(reply, 4));
                    }
                    return;
                }
        }
    }

    /**
     * Builds kind 1; the argument order differs from the field order, with label taking the realm
     * between the view and the account.
     */
    public DispatchTask(WebViewIds.Client receiver, WebView first, String label, String second, String third) {
        kind = 1;
        this.receiver = receiver;
        this.first = first;
        this.label = label;
        this.second = second;
        this.third = third;
    }
}
