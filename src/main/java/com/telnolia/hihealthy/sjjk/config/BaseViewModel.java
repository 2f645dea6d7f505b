package com.telnolia.hihealthy.sjjk.config;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

/**
 * Base of the sjjk view models. It is also the LifecycleOwner the EasyHttp requests are tied
 * to: resumed from creation, destroyed in onCleared, so requests still running when the view
 * model goes are cancelled with it.
 */
public class BaseViewModel extends ViewModel implements LifecycleOwner {

    /**
     * Unsafe (no main-thread check) because some view models are created and cleared off the
     * main thread.
     */
    private final LifecycleRegistry lifecycleRegistry = LifecycleRegistry.createUnsafe(this);

    public BaseViewModel() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
