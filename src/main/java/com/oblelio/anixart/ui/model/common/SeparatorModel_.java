package com.oblelio.anixart.ui.model.common;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model with no properties of its own. Any two instances that pass super.equals are equal.
 */
public class SeparatorModel_ extends SeparatorModel implements GeneratedModel<View> {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void c(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        d(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void u(Object obj) {
        // Only the cast runs; nothing is bound to the view.
        View view = (View) obj;
    }

    @Override
    public final void a(int i, Object obj) {
        View view = (View) obj;
        v(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        View view = (View) obj;
        v(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel l(long id) {
        super.l(id);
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
        // With no fields of its own, equality rests entirely on superclass state.
        if (!super.equals(obj)) {
            return false;
        }
        ((SeparatorModel_) obj).getClass();
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // 923521 is 31^4, and adding 0 changes nothing. The result is the superclass hash scaled,
        // which stays consistent with equals.
        return (super.hashCode() * 923521) + 0;
    }
}
