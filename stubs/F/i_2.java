// Stand-in for the base class of the shared default handler.
package F;

public class i_2 {
}
