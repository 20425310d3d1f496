// Stand-in for the Flutter engine's standard message codec; messages pass between the stand-ins unencoded.
package messaging;

public class Codec {
}
