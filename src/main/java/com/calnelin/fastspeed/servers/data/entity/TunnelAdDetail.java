/*
 * Carries the settings of one detail entry as plain mutable fields with no validation. A new
 * instance starts with adpos 0, flash 15, drop 3, empty loadIp and name, an empty ids list and
 * isShow set to refer.
 */
package com.calnelin.fastspeed.servers.data.entity;

import java.util.ArrayList;

public final class TunnelAdDetail {
    private int adpos;
    private int drop;
    private int flash;
    private String loadIp;
    private String name = "";
    private ArrayList<String> ids = new ArrayList<>();
    private String isShow = "refer";

    public TunnelAdDetail() {
        this.flash = 15;
        this.drop = 3;
        this.loadIp = "";
    }

    public final int getAdpos() {
        return this.adpos;
    }

    public final int getDrop() {
        return this.drop;
    }

    public final int getFlash() {
        return this.flash;
    }

    /**
     * Returns the stored list itself, so adding ids through it changes this detail; setIds
     * likewise keeps the caller's list rather than copying it.
     */
    public final ArrayList<String> getIds() {
        return this.ids;
    }

    public final String getLoadIp() {
        return this.loadIp;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Despite the is prefix this returns a String, and its setter is named setShow.
     */
    public final String isShow() {
        return this.isShow;
    }

    public final void setAdpos(int adpos) {
        this.adpos = adpos;
    }

    public final void setDrop(int drop) {
        this.drop = drop;
    }

    public final void setFlash(int flash) {
        this.flash = flash;
    }

    public final void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public final void setLoadIp(String loadIp) {
        this.loadIp = loadIp;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setShow(String isShow) {
        this.isShow = isShow;
    }
}
