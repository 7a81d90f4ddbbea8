/*
 * Gates every model build behind a boolean that only setData and moveModel open, and only for the
 * length of one call into the base class. setData first stores the twelve values in fields, then
 * opens the gate and requests a build, then closes it. When Epoxy later runs buildModels, the
 * override checks that a build is really in progress and forwards the stored fields to the
 * subclass's twelve-argument buildModels. Any outside call to requestModelBuild,
 * requestDelayedModelBuild or the no-argument buildModels throws an IllegalStateException.
 */
package com.oblelio.anixart.epoxy;

import com.airbnb.epoxy.EpoxyController;

/**
 * Epoxy's Typed4EpoxyController widened to 12 data arguments: models are built only through
 * setData, from the data last given.
 */
public abstract class Typed12EpoxyController<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> extends EpoxyController {

    private T1 data1;
    private T2 data2;
    private T3 data3;
    private T4 data4;
    private T5 data5;
    private T6 data6;
    private T7 data7;
    private T8 data8;
    private T9 data9;
    private T10 data10;
    private T11 data11;
    private T12 data12;
    /**
     * This flag is true only inside setData and moveModel. Everywhere else, the build-request
     * overrides reject calls.
     */
    private boolean allowModelBuildRequests;

    public void setData(T1 data1, T2 data2, T3 data3, T4 data4, T5 data5, T6 data6, T7 data7, T8 data8, T9 data9, T10 data10, T11 data11, T12 data12) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.data5 = data5;
        this.data6 = data6;
        this.data7 = data7;
        this.data8 = data8;
        this.data9 = data9;
        this.data10 = data10;
        this.data11 = data11;
        this.data12 = data12;
        // The fields are written before the request, so the build, whenever it runs, reads these
        // values. If setData is called twice before a pending build runs, the build sees the
        // second set.
        allowModelBuildRequests = true;
        requestModelBuild();
        // Closing the gate right after the request means later direct calls to requestModelBuild
        // throw again.
        allowModelBuildRequests = false;
    }

    @Override
    public final void requestModelBuild() {
        if (!allowModelBuildRequests) {
            throw new IllegalStateException("You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data.");
        }
        super.requestModelBuild();
    }

    @Override
    public void moveModel(int fromPosition, int toPosition) {
        // Opening the gate lets any build request that the base class makes while moving a model
        // pass, instead of being rejected by the overrides below.
        allowModelBuildRequests = true;
        super.moveModel(fromPosition, toPosition);
        allowModelBuildRequests = false;
    }

    @Override
    public void requestDelayedModelBuild(int delayMs) {
        if (!allowModelBuildRequests) {
            throw new IllegalStateException("You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data.");
        }
        super.requestDelayedModelBuild(delayMs);
    }

    @Override
    protected final void buildModels() {
        // isBuildingModels is true only while Epoxy itself is running a build, so a call from
        // anywhere else is refused.
        if (!isBuildingModels()) {
            throw new IllegalStateException("You cannot call `buildModels` directly. Call `setData` instead to trigger a model refresh with new data.");
        }
        buildModels(data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12);
    }

    protected abstract void buildModels(T1 data1, T2 data2, T3 data3, T4 data4, T5 data5, T6 data6, T7 data7, T8 data8, T9 data9, T10 data10, T11 data11, T12 data12);
}
