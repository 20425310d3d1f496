/*
 * Holds one entry produced by AitParser: an integer control code and the URL built from a base
 * path and an application name, with a readable toString.
 */
package app.parse;

import app.webview.pigeon.ChannelHandler;

import metadata.ParseResult;

public final class AitEntry implements ParseResult.Entry {
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return ChannelHandler.append(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
