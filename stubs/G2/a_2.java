// Stand-in for the Flutter engine's binary reply to a message from Dart.
package G2;

public interface a_2 {
    void d(Object reply);
}
