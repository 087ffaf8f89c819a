/*
 * Holds one tunnel entry with defaulted connection fields, a port range from portS to portE, and a
 * mutable selected flag.
 */
package com.calnelin.fastspeed.servers.data.entity

data class TunnelBean(
    val id: Int = 0,
    val title: String = "",
    val icon: String = "",
    val route: String = "MTU0LjUzLjUwLjIy",
    val pass: String = "YOUR_TUNNEL_PASSWORD",
    val portS: Int = 4251,
    val portE: Int = 4254,
    val poly: String = "chacha20-ietf-poly1305",
    var selected: Boolean = false
)
