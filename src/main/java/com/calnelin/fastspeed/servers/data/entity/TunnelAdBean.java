/*
 * Holds thirteen TunnelAdDetail slots behind separate getters and setters, with no logic between
 * them. Each slot starts out with its own freshly built TunnelAdDetail carrying that class's
 * defaults, so every getter on a new bean returns a non-null detail. Getters hand back the stored
 * object itself, so changing a returned detail changes the bean.
 */
package com.calnelin.fastspeed.servers.data.entity;

public final class TunnelAdBean {
    /**
     * Every field gets its own instance rather than one shared default, so editing one slot's
     * detail through its getter never alters another slot.
     */
    private TunnelAdDetail tunnelInto = new TunnelAdDetail();
    private TunnelAdDetail tunnelLineNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelLoading = new TunnelAdDetail();
    private TunnelAdDetail tunnelMainNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelOpNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelOutcomeNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelReserve = new TunnelAdDetail();
    private TunnelAdDetail tunnelReserveNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelSeek = new TunnelAdDetail();
    private TunnelAdDetail tunnelSeekNative = new TunnelAdDetail();
    private TunnelAdDetail tunnelTotal = new TunnelAdDetail();
    private TunnelAdDetail tunnelReturn = new TunnelAdDetail();
    private TunnelAdDetail tunnelConnect = new TunnelAdDetail();

    /**
     * Returns the live reference, not a copy; a caller that changes this detail's fields changes
     * what later reads of the bean see.
     */
    public final TunnelAdDetail getTunnelConnect() {
        return this.tunnelConnect;
    }

    /**
     * The remaining getters and setters follow the same pattern as the connect pair, with no
     * validation and no copying.
     */
    public final TunnelAdDetail getTunnelInto() {
        return this.tunnelInto;
    }

    public final TunnelAdDetail getTunnelLineNative() {
        return this.tunnelLineNative;
    }

    public final TunnelAdDetail getTunnelLoading() {
        return this.tunnelLoading;
    }

    public final TunnelAdDetail getTunnelMainNative() {
        return this.tunnelMainNative;
    }

    public final TunnelAdDetail getTunnelOpNative() {
        return this.tunnelOpNative;
    }

    public final TunnelAdDetail getTunnelOutcomeNative() {
        return this.tunnelOutcomeNative;
    }

    public final TunnelAdDetail getTunnelReserve() {
        return this.tunnelReserve;
    }

    public final TunnelAdDetail getTunnelReserveNative() {
        return this.tunnelReserveNative;
    }

    public final TunnelAdDetail getTunnelReturn() {
        return this.tunnelReturn;
    }

    public final TunnelAdDetail getTunnelSeek() {
        return this.tunnelSeek;
    }

    public final TunnelAdDetail getTunnelSeekNative() {
        return this.tunnelSeekNative;
    }

    public final TunnelAdDetail getTunnelTotal() {
        return this.tunnelTotal;
    }

    /**
     * Stores the reference as given with no null check, so passing null makes the matching getter
     * return null from then on. Passing the same detail to two setters makes both slots share one
     * object.
     */
    public final void setTunnelConnect(TunnelAdDetail tunnelAdDetail) {
        this.tunnelConnect = tunnelAdDetail;
    }

    public final void setTunnelInto(TunnelAdDetail tunnelAdDetail) {
        this.tunnelInto = tunnelAdDetail;
    }

    public final void setTunnelLineNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelLineNative = tunnelAdDetail;
    }

    public final void setTunnelLoading(TunnelAdDetail tunnelAdDetail) {
        this.tunnelLoading = tunnelAdDetail;
    }

    public final void setTunnelMainNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelMainNative = tunnelAdDetail;
    }

    public final void setTunnelOpNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelOpNative = tunnelAdDetail;
    }

    public final void setTunnelOutcomeNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelOutcomeNative = tunnelAdDetail;
    }

    public final void setTunnelReserve(TunnelAdDetail tunnelAdDetail) {
        this.tunnelReserve = tunnelAdDetail;
    }

    public final void setTunnelReserveNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelReserveNative = tunnelAdDetail;
    }

    public final void setTunnelReturn(TunnelAdDetail tunnelAdDetail) {
        this.tunnelReturn = tunnelAdDetail;
    }

    public final void setTunnelSeek(TunnelAdDetail tunnelAdDetail) {
        this.tunnelSeek = tunnelAdDetail;
    }

    public final void setTunnelSeekNative(TunnelAdDetail tunnelAdDetail) {
        this.tunnelSeekNative = tunnelAdDetail;
    }

    public final void setTunnelTotal(TunnelAdDetail tunnelAdDetail) {
        this.tunnelTotal = tunnelAdDetail;
    }
}
