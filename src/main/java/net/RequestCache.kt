package net

/** The last answer of the public-IP look-up. */
object RequestCache {
    @JvmField var lastResult: String? = null
}
