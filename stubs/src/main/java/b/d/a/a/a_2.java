// Stand-in for the toast library class b.d.a.a.a_2 (the library is not served here): it shows a
// plain Android Toast.
package b.d.a.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    /** The toast style the app passes; a plain Toast has only one. */
    public static final int a = 0;

    /**
     * Makes a toast with the text for the duration (0 short, 1 long); style and icon flag are
     * accepted and not drawn. The caller shows it.
     */
    public static Toast a(Context context, CharSequence text, int duration, int style, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
