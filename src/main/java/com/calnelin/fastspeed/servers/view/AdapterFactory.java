package com.calnelin.fastspeed.servers.view;

import adapter.TunnelAdapter;

import sa.k_2;

/**
 * Singleton whose c() builds a new TunnelAdapter on every call.
 */
public final class AdapterFactory extends k_2 implements ra.a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new TunnelAdapter();
    }
}
