/*
 * Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow, not served by any registry): a
 * model that saves and updates itself through its table's ModelAdapter. It has no fields and no
 * getters, so fastjson and Gson see only the subclass's own properties.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /**
     * Updates the row when it exists, otherwise inserts it.
     */
    public boolean save() {
        return adapter().save(this);
    }

    /**
     * Updates the row with this model's primary key; returns false when no row changed.
     */
    public boolean update() {
        return adapter().update(this);
    }

    /**
     * The same operations, run on DBFlow's background queue.
     */
    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }
}
