// Stand-in for the outside library's key message type, declared for app/core's fragments.
package app.core;

public interface ProtoMessage {
}
