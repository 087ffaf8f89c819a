/*
 * Packs three untyped references into one object that acts as a result callback, a load-result
 * listener and a database function. Each interface method casts the fields to the types it needs,
 * so a bundle only works for the method whose objects it was built with. The second constructor
 * stores its arguments out of order, which deliver relies on.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.util.Objects;

import adapter.ResultCallback;
import result.ResultHolder;

public final class CallbackBundle implements ResultCallback, LoadResultListener, DatabaseFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackBundle(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Puts the failure listener in first, where deliver reads it.
     */
    public CallbackBundle(CallbackOwner owner, FailureListener failureListener, CallbackTarget target) {
        this.third = owner;
        this.first = failureListener;
        this.second = target;
    }

    @Override
    public final void onLoadResult(boolean z) {
        VideoLoader loader = (VideoLoader) this.first;
        WebViewHost host = (WebViewHost) this.second;
        LoadCallback callback = (LoadCallback) this.third;
        // A missing loader fails here with NullPointerException before its settings are read.
        Objects.requireNonNull(loader);
        if (z) {
            // The payload is pushed only when the settings carry one and the host already has a
            // controller; success is reported either way.
            if (!(loader.settings.payload == null || host.getController() == null)) {
                host.getController().setPayload(loader.settings.payload);
            }
            callback.onSuccess();
            return;
        }
        // A false result becomes a load error with code 1.
        callback.onFailure(new LoadError(1, "Html video Web View failed to load."));
    }

    @Override
    public final Object executeOnDatabase(Object obj) {
        DatabaseManager manager = (DatabaseManager) this.first;
        ResultSink sink = (ResultSink) this.second;
        String str = (String) this.third;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The work goes to the manager's executor and null is returned at once, so results reach
        // the sink asynchronously, not through the return value.
        manager.executor.execute(new DatabaseTask(database, str, sink, 0));
        return null;
    }

    @Override
    public final void deliver(ResultHolder result) {
        try {
            // lets the checked RemoteException be caught below
            if (false) {
                throw (RemoteException) null;
            }
            ((FailureListener) this.first).onFailure(result.unwrap());
        } catch (RemoteException e) {
            // A RemoteException from the listener is logged and swallowed, so it never reaches the
            // caller.
            ErrorLogger.error("", e);
        }
    }
}
