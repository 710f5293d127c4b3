package unnamed;

import android.graphics.Bitmap;

/** Callbacks of a bitmap decode: the bounds were read (d), the decode finished (f). */
public interface Ip {

    void d();

    void f(da pool, Bitmap bitmap);
}
