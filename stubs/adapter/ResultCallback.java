// Stand-in for the outside library's result callback, declared for app/core's fragments.
package adapter;

import result.ResultHolder;

public interface ResultCallback {
    void deliver(ResultHolder result);
}
