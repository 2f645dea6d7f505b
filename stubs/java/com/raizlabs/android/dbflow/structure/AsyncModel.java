/*
 * Stand-in for DBFlow's AsyncModel (com.raizlabs.android.dbflow, not served by any registry):
 * runs a model's save or update on DBFlow's background queue thread.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AsyncModel<TModel extends BaseModel> {

    private final TModel mModel;

    public AsyncModel(TModel model) {
        mModel = model;
    }

    public void save() {
        FlowManager.executeOnTransactionQueue(mModel::save);
    }

    public void update() {
        FlowManager.executeOnTransactionQueue(mModel::update);
    }
}
