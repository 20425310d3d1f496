// Stand-in for the Flutter engine's standard message codec; messages pass between the stand-ins unencoded.
package io.flutter.plugin.common;

public class MessageCodec {
}
