/*
 * Epoxy model for a separator that holds no state of its own. It has no setters, and equals,
 * hashCode and toString reduce to the superclass's results. The bind hooks only check that this
 * base state is unchanged since addTo recorded it.
 */
package com.oblelio.anixart.ui.model.common;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SeparatorModel_ extends SeparatorModel implements GeneratedModel<View> {

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(View obj) {
        // The body is empty, so none of the parent's unbind logic runs for this model.
        View view = (View) obj;
    }

    @Override
    public void handlePostBind(View obj, int i) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View obj, int i) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "SeparatorModel_{}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeparatorModel_)) {
            return false;
        }
        // With no fields of its own, two separators are equal exactly when they are the same class
        // and super.equals agrees.
        if (!super.equals(obj)) {
            return false;
        }
        ((SeparatorModel_) obj).getClass();
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Scales the superclass hash and adds 0, since no fields of its own are folded in.
        return (super.hashCode() * 923521) + 0;
    }
}
