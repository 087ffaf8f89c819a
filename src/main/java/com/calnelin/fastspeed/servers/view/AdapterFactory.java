package com.calnelin.fastspeed.servers.view;

import kotlin.jvm.functions.Function0;
import adapter.TunnelAdapter;

import kotlin.jvm.internal.Lambda;

/**
 * Singleton whose invoke() builds a new TunnelAdapter on every call.
 */
public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TunnelAdapter();
    }
}
