/*
 * Runnable that hands one Provider to a target picked by its integer mode. Mode 0 treats d as an
 * OptionalProvider, sets its value and fires its pending handler; any other mode treats d as a
 * LazySet and adds the provider to it. The target and provider are fixed at construction, so each
 * run performs one delivery.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class b implements Runnable {
    /**
     * Mode selector read by run(): 0 goes to a(), every other value takes the LazySet branch.
     */
    public final int b;
    public final Provider d;
    public final Provider c;

    public b(Provider provider, Provider provider2, int i) {
        this.b = i;
        this.d = provider;
        this.c = provider2;
    }

    /**
     * Swaps the pending handler out and the provider in while holding the target's lock, then
     * calls the handler outside the lock with the new provider.
     */
    private final void a() {
        OptionalProvider optionalProvider = (OptionalProvider) this.d;
        Provider provider = this.c;
        // The sentinel OptionalProvider.d marks a target not yet provided, so any other value
        // means a delivery already happened and this one throws.
        if (optionalProvider.b != OptionalProvider.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler callback = null;
        synchronized (optionalProvider) {
            Deferred.DeferredHandler callback2 = optionalProvider.a;
            optionalProvider.a = null;
            optionalProvider.b = provider;
            callback = callback2;
        }
        callback.handle(provider);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                a();
                return;
            default:
                LazySet lazySet = (LazySet) this.d;
                Provider provider = this.c;
                synchronized (lazySet) {
                    // A null b means the set has not been materialized yet, so the provider is
                    // queued in a; otherwise it is resolved now with get() and its value added.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                return;
        }
    }
}
