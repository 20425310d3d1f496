/*
 * Builds Bundles under the key constants of the b0 classes, decodes them with a ChannelHandler of
 * kind 12 into a_2 cues, and checks the decoded text spans, layout fields and bitmap handling. A
 * further test covers kinds 13, 23 and 0, which wrap, copy or unwrap a value instead.
 */
package app.webview.pigeon;

import static android.text.Layout.Alignment.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import b0.*;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class CueBundleTest {
  /**
   * Every span bundle that span builds points at this one details bundle, so all spans in a test
   * share the same details.
   */
  final Bundle D = new Bundle();

  /**
   * Each span covers start 1 to end 3 with flags 18 and differs only in its type.
   */
  Bundle span(int type) {
    Bundle b = new Bundle();
    b.putInt(c_2.a, 1);
    b.putInt(c_2.b, 3);
    b.putInt(c_2.c, 18);
    b.putInt(c_2.d, type);
    b.putBundle(c_2.e, D);
    return b;
  }

  static a_2 cue(Bundle b) {
    return (a_2) new ChannelHandler(12).apply(b);
  }

  @Test
  public void cueFromBundle() {
    D.putString(e_2.c, "ru");
    D.putInt(e_2.d, 4);
    D.putInt(f_2.e, 5);
    D.putString(g_2.b, "em");
    Bundle b = new Bundle();
    b.putCharSequence(a_2.s, "hello");
    // These five entries yield four spans in total, one each of e_2, f_2, g_2 and d_2, so one
    // entry adds no span.
    b.putParcelableArrayList(a_2.t, new ArrayList<>(asList(span(1), span(2), span(3), span(4), span(7))));
    b.putSerializable(a_2.u, ALIGN_CENTER);
    b.putSerializable(a_2.v, ALIGN_OPPOSITE);
    b.putFloat(a_2.y, .5f);
    b.putInt(a_2.z, 1);
    b.putFloat(a_2.E, .2f);
    b.putInt(a_2.D, 2);
    b.putInt(a_2.H, 7);
    b.putBoolean(a_2.I, true);
    a_2 c = cue(b);
    Spanned t = (Spanned) c.a;
    e_2 s = t.getSpans(0, 5, e_2.class)[0];
    f_2 f = t.getSpans(0, 5, f_2.class)[0];
    // For f, the three fields read 0, 5 and 0, so "050" is expected. Every span runs from 1 to 3
    // with flags 18.
    assertEquals("hello ru4 050 em 1 4 1 3 18", t + " " + s.a + s.b + " " + f.a + f.b + f.c + " " + t.getSpans(0, 5, g_2.class)[0].a
        + " " + t.getSpans(0, 5, d_2.class).length + " " + t.getSpans(0, 5, Object.class).length
        + " " + t.getSpanStart(f) + " " + t.getSpanEnd(f) + " " + t.getSpanFlags(f));
    // The cue has no bitmap, so b must stay null.
    assertEquals(asList(ALIGN_CENTER, ALIGN_OPPOSITE, .5f, 1, .2f, 2, 7, true, null),
        asList(c.c, c.d, c.e, c.f, c.k, c.j, c.o, c.n, c.b));
  }

  @Test
  public void bitmapBytesAndHalfPairs() {
    Bundle b = new Bundle();
    b.putCharSequence(a_2.s, "t");
    Bitmap bm = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    b.putParcelable(a_2.w, bm);
    b.putByteArray(a_2.x, new byte[] {1});
    b.putFloat(a_2.y, .5f);
    b.putInt(a_2.D, 2);
    b.putInt(a_2.H, 7);
    a_2 c = cue(b);
    // The cue keeps the bitmap and ignores the text. y set without z, and D set without E, both
    // fall back to defaults, while the value under H, 7, is kept.
    assertEquals(asList(bm, null, 0f, 0, 0f, 0, 7, false), asList(c.b, c.a, c.e, c.f, c.k, c.j, c.o, c.n));
    b.remove(a_2.w);
    // With the bitmap removed, only the single-byte array is left. Invalid image data is no longer
    // allowed, so decoding yields no bitmap and the cue has neither text nor bitmap.
    ShadowBitmapFactory.setAllowInvalidImageData(false);
    c = cue(b);
    assertNull(c.a);
    assertNull(c.b);
  }

  @Test
  public void otherKindsWrapCopyOrUnwrap() {
    c0.d_2 value = new c0.d_2();
    // Kind 13 wraps the value in an h0.f_2, kind 23 copies the list so a later add does not show,
    // and kind 0 unwraps a b1.c_2.
    assertSame(value, ((h0.f_2) new ChannelHandler(13).apply(value)).a);
    java.util.List<Object> items = new ArrayList<>(asList("a", "b"));
    Object copy = new ChannelHandler(23).apply(new x0.h_2(items));
    items.add("c");
    assertEquals(asList("a", "b"), copy);
    assertSame(value, new ChannelHandler(0).apply(new b1.c_2(value)));
  }
}
