package state

/** The tunnel's state as the screens show it. */
enum class ConnectState { OPENING, OPENED, CLOSING, CLOSED }
