// Stand-in for the outside library's handler holder, declared for app/core's fragments.
package app.core;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
