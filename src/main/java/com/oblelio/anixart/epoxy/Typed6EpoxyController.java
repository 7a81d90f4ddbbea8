/*
 * Limits model building for six data values to what setData triggers, guarded by a flag raised
 * only around setData's build request and around the base class's moveModel. setData copies the
 * six references into fields before requesting the build. The no-argument buildModels, run by
 * Epoxy, checks that a build is in progress and then calls the subclass's six-argument buildModels
 * with those fields. Requests made outside these paths throw an IllegalStateException.
 */
package com.oblelio.anixart.epoxy;

import com.airbnb.epoxy.EpoxyController;

/**
 * Epoxy's Typed4EpoxyController widened to 6 data arguments: models are built only through
 * setData, from the data last given.
 */
public abstract class Typed6EpoxyController<T1, T2, T3, T4, T5, T6> extends EpoxyController {

    private T1 data1;
    private T2 data2;
    private T3 data3;
    private T4 data4;
    private T5 data5;
    private T6 data6;
    private boolean allowModelBuildRequests;

    public void setData(T1 data1, T2 data2, T3 data3, T4 data4, T5 data5, T6 data6) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.data5 = data5;
        this.data6 = data6;
        // The gate is open only for this one request. After it closes, any direct
        // requestModelBuild throws until the next setData.
        allowModelBuildRequests = true;
        requestModelBuild();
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
        // Raising the flag lets build requests that the base class issues during the move go
        // through.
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
        // isBuildingModels is set by Epoxy only during its own build, so a direct call lands here
        // and throws. Within a build, the stored fields are passed on unchanged.
        if (!isBuildingModels()) {
            throw new IllegalStateException("You cannot call `buildModels` directly. Call `setData` instead to trigger a model refresh with new data.");
        }
        buildModels(data1, data2, data3, data4, data5, data6);
    }

    protected abstract void buildModels(T1 data1, T2 data2, T3 data3, T4 data4, T5 data5, T6 data6);
}
